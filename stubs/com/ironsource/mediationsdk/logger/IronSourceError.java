// Stand-in for the IronSource ad SDK's error type (not served); the stand-in reports no errors.
package com.ironsource.mediationsdk.logger;

/**
 * Has no code or message, unlike IronSource's error with getErrorCode and getErrorMessage.
 */
public final class IronSourceError {
}
