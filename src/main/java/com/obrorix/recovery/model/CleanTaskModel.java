package com.obrorix.recovery.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** An installed app whose background processes the memory boost stops. */
public class CleanTaskModel {
    private final ApplicationInfo appInfoItem;

    public CleanTaskModel(PackageManager packageManager, ApplicationInfo appInfoItem) {
        this.appInfoItem = appInfoItem;
    }

    public ApplicationInfo getAppInfoItem() {
        return appInfoItem;
    }
}
