// Stand-in for Baidu's DK single-player SDK (com.duoku.platform.single), which no registry serves.
package com.duoku.platform.single;

public class DKPlatformSettings {
    public enum SdkMode {
        SDK_PAY
    }
}
