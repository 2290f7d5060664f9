/*
 * A final class with no members; it adds no behavior.
 */
package com.privevia.assemble.webview;

public final class WebViewUtils {
}
