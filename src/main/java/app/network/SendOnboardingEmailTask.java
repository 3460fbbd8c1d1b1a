/*
 * Builds an onboarding email request from the stored fields and enqueues it, with
 * SendEmailCallback reporting to the caller's listener. It runs on ApiClient's handler thread,
 * which is where pendingCall is shared between runs. Cancelling the previous call first means only
 * the most recent submission stays in flight.
 */
package app.network;

import app.network.callback.SendEmailCallback;
import app.network.dto.OnboardingEmailDto;

public final class SendOnboardingEmailTask implements Runnable {

    public final ApiClient apiClient;
    public final String emailAddress, displayName, authToken, languageCode;
    public final SendEmailCallback.Listener callback;

    public SendOnboardingEmailTask(final ApiClient apiClient, final String emailAddress, final String displayName,
                             final String authToken, final String languageCode,
                             final SendEmailCallback.Listener callback) {
        this.apiClient = apiClient;
        this.emailAddress = emailAddress;
        this.displayName = displayName;
        this.authToken = authToken;
        this.languageCode = languageCode;
        this.callback = callback;
    }

    @Override public final void run() {
        if (apiClient.pendingCall != null) // cancel the previous onboarding request
            apiClient.pendingCall.cancel();

        final OnboardingEmailDto dto = new OnboardingEmailDto();
        dto.setEmail(emailAddress);
        dto.setDisplayName(displayName);
        dto.setAuthToken(authToken);
        dto.setLanguageCode(languageCode);

        // The new call is stored before it is enqueued, so a later run can cancel it even while it
        // is still pending.
        apiClient.pendingCall = apiClient.service.sendOnboardingEmail(dto);
        apiClient.pendingCall.enqueue(new SendEmailCallback(callback));
    }

}
