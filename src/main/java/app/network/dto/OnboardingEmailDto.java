/*
 * Write-only request body for the onboarding email: address, display name, auth token and language
 * code, each set separately with no checks.
 */
package app.network.dto;

public class OnboardingEmailDto {

    private String email, displayName, authToken, languageCode;

    public void setEmail(final String email) { this.email = email; }
    public void setDisplayName(final String displayName) { this.displayName = displayName; }
    public void setAuthToken(final String authToken) { this.authToken = authToken; }
    public void setLanguageCode(final String languageCode) { this.languageCode = languageCode; }

}
