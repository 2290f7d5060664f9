/*
 * Declares an empty final class with no members or behavior.
 */
package com.privevia.login;

public final class LoginUtils {
}
