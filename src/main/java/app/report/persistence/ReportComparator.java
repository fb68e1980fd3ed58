/*
 * A Comparator whose kind picks the ordering. Kinds 0 and 1 compare Files using two
 * CrashlyticsReportPersistence methods, and any other kind compares MessageBatch values using
 * InAppMessageStreamManager. The result is whatever the chosen method returns.
 */
package app.report.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;

import java.io.File;
import java.util.Comparator;

import app.messaging.MessageBatch;

public final class ReportComparator implements Comparator {
    public final int kind;

    public ReportComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The casts depend on kind, so sorting Files with a kind of 2 or more, or batches with
        // kind 0 or 1, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.DxDJysLV5r((File) obj, (File) obj2);
            case 1:
                return CrashlyticsReportPersistence.eyd3OXAZgV((File) obj, (File) obj2);
            default:
                return InAppMessageStreamManager.OooOO0o((MessageBatch) obj, (MessageBatch) obj2);
        }
    }
}
