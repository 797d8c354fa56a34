package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Looks up the stored AppInfo row of the running app.
 */
public final class AppInfoProvider {
    public static final AppInfoProvider instance = new AppInfoProvider();

    private AppInfoProvider() {
    }

    /**
     * The AppInfo row whose package name is the app's own. With no row stored, an AppInfo holding
     * only the package name, so a later request fails for want of a client id.
     */
    public static AppInfo getAppInfo(final Context context) {
        final String packageName = context.getPackageName();
        if (AppInfoTable.instance == null) {
            AppInfoTable.instance = new AppInfoTable(DatabaseHelper.getDatabase(context));
        }
        final ArrayList rows = AppInfoTable.instance.query(new String[]{AppInfo.Column.PACKAGE_NAME.columnName}, new String[]{packageName});
        if (!rows.isEmpty()) {
            return (AppInfo) rows.get(0);
        }
        final AppInfo appInfo = new AppInfo();
        appInfo.packageName = packageName;
        return appInfo;
    }
}
