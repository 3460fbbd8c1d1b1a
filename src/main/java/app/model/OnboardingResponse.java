/*
 * Has no members; SendEmailCallback passes it to onEmailSent as the response body.
 */
package app.model;

public class OnboardingResponse {
}
