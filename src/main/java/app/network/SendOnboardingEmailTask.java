package app.network;

import app.network.callback.SendEmailCallback;
import app.network.dto.OnboardingEmailDto;

public final class SendOnboardingEmailTask implements Runnable {

    public final ApiClient apiClient;
    public final String emailAddress, displayName, authToken, languageCode;
    public final SendEmailCallback.Listener callback;

    public SendOnboardingEmailTask(final ApiClient c, final String emailAddress, final String displayName,
                             final String authToken, final String languageCode,
                             final SendEmailCallback.Listener callback) {
        this.apiClient = c;
        this.emailAddress = emailAddress;
        this.displayName = displayName;
        this.authToken = authToken;
        this.languageCode = languageCode;
        this.callback = callback;
    }

    @Override public final void run() {
        final ApiClient c = apiClient;
        final String emailAddress = this.emailAddress;
        final String name = this.displayName;
        final String authToken = this.authToken;
        final String languageCode = this.languageCode;
        final SendEmailCallback.Listener callback = this.callback;

        // Only the newest onboarding request is kept. When posted through
        // ApiClient.submitOnboardingEmail, runs happen one at a time on its handler thread, so
        // this check, cancel and replace never interleave.
        if (c.pendingCall != null) // cancel the previous onboarding request
            c.pendingCall.cancel();

        final OnboardingEmailDto dto = new OnboardingEmailDto();
        dto.setEmail(emailAddress);
        dto.setDisplayName(name);
        dto.setAuthToken(authToken);
        dto.setLanguageCode(languageCode);

        // pendingCall is assigned before the callback is attached, so the next run can cancel this
        // call.
        c.pendingCall = c.service.sendOnboardingEmail(dto);
        c.pendingCall.enqueue(new SendEmailCallback(callback));
    }

}
