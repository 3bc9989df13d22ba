/* Stand-in for the outside AI service SDK com.palmzen.NebulaAi (not served by any registry; the service cannot be reached here). */
package com.palmzen.NebulaAi.Result;

/** Callback for speech recognition; the app passes it on and calls none of its members. */
public interface RecognizerResult {
}
