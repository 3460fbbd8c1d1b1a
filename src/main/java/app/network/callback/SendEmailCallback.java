/*
 * Turns the onboarding email call's result into exactly one listener call: onEmailSent with the
 * body on a 2xx answer, and onEmailFailed on an error status.
 */
package app.network.callback;

import app.model.OnboardingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the listener whether the onboarding email was sent. A call that was cancelled because a
 * newer request replaced it tells nothing.
 */
public final class SendEmailCallback implements Callback<OnboardingResponse> {

    public interface Listener {
        void onEmailSent(OnboardingResponse response);

        void onEmailFailed();
    }

    public final Listener listener;

    public SendEmailCallback(final Listener listener) {
        this.listener = listener;
    }

    @Override public void onResponse(final Call<OnboardingResponse> call, final Response<OnboardingResponse> response) {
        if (response.isSuccessful()) listener.onEmailSent(response.body());
        else listener.onEmailFailed();
    }

    @Override public void onFailure(final Call<OnboardingResponse> call, final Throwable failure) {
        // isCanceled tells a deliberate cancel apart from a real transport error, and only a real
        // error reports failure.
        if (!call.isCanceled()) listener.onEmailFailed();
    }

}
