/*
 * Callback with one method, handleResult, which receives an androidx ActivityResult.
 */
package com.template.muiq.ppt.util;

import androidx.activity.result.ActivityResult;

public interface ActivityResultListener {
    void handleResult(ActivityResult result);
}
