// Stand-in for the QQ SDK's UiError (no build of it is served): a failed call; the plain stand-in never fails.
package com.tencent.tauth;

public class UiError {
}
