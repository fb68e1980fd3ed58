/*
 * A FilenameFilter for directory listings whose kind picks one of two CrashlyticsReportPersistence
 * tests. Kind 0 uses the first test and any other kind the second; accept returns that test's
 * answer for the directory and name.
 */
package app.report.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFilenameFilter implements FilenameFilter {
    public final int kind;

    public ReportFilenameFilter(int i) {
        this.kind = i;
    }

    @Override
    public final boolean accept(File file, String str) {
        // The directory and name are passed through to the chosen test unchanged.
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.HISPj7KHQ7(file, str);
            default:
                return CrashlyticsReportPersistence.Wja3o2vx62(file, str);
        }
    }
}
