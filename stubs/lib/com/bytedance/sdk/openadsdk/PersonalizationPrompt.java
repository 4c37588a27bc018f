// Stand-in for the Pangle ad SDK: the personalisation entry of a dislike menu.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
