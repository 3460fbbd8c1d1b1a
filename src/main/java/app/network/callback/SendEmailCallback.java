package app.network.callback;

import app.model.OnboardingResponse;

import i.a0;
import i.d_2;
import i.f;

/**
 * Tells the listener whether the onboarding email was sent. A call that was cancelled because a
 * newer request replaced it tells nothing.
 */
public final class SendEmailCallback implements f<OnboardingResponse> {

    public interface Listener {
        void onEmailSent(OnboardingResponse response);

        void onEmailFailed();
    }

    public final Listener listener;

    public SendEmailCallback(final Listener listener) {
        this.listener = listener;
    }

    @Override public void a(final d_2<OnboardingResponse> call, final a0<OnboardingResponse> response) {
        if (response.c()) listener.onEmailSent(response.b);
        else listener.onEmailFailed();
    }

    @Override public void b(final d_2<OnboardingResponse> call, final Throwable failure) {
        if (!call.isCanceled()) listener.onEmailFailed();
    }

}
