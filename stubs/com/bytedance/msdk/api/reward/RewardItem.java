package com.bytedance.msdk.api.reward;

/**
 * Stand-in for the GroMore SDK's reward item (ByteDance com.bytedance.msdk, not served here).
 */
public class RewardItem {
}
