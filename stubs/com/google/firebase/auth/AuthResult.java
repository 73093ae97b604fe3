// Stand-in for Firebase Authentication's AuthResult (the result of a sign-in task).
package com.google.firebase.auth;

/**
 * Declares no methods, unlike Firebase's AuthResult, which offers getUser.
 */
public interface AuthResult {
}
