/*
 * Looks up the recovery screen's views once from an inflated root and keeps them as fields. The
 * two factories differ only in which layout they inflate, and both go through the same
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.syvitec.gallery.photoeditor.photo.album.R;

import app.binding2.EditorToolbarBinding;
import app.banner.BannerAdBinding;

/**
 * Binding of activity_vault_recovery_question (the recovery-question screen) and of
 * activity_vault_forgot_password, which has the same views less the step counters.
 */
public final class ActivityVaultRecoveryQuestionBinding {
    public final LinearLayoutCompat root;
    public final EditorToolbarBinding toolBarLayout;
    public final BannerAdBinding rlBannerAd;
    public final AppCompatTextView recoverCount1;
    public final AppCompatTextView recoverCount2;
    public final AppCompatTextView recoverCount3;
    public final AppCompatSpinner questionSpinner;
    public final AppCompatEditText securityAnswer;
    public final AppCompatTextView nextBtn;

    /**
     * The root is cast to LinearLayoutCompat, so a layout with a different root type throws here.
     * Any id the layout lacks leaves its field null, since findViewById returns null for it.
     */
    private ActivityVaultRecoveryQuestionBinding(View root) {
        this.root = (LinearLayoutCompat) root;
        // The toolbar and the banner ad are nested bindings built on their included views.
        this.toolBarLayout = EditorToolbarBinding.bind(root.findViewById(R.id.toolBarLayout));
        this.rlBannerAd = BannerAdBinding.bind(root.findViewById(R.id.rl_banner_ad));
        this.recoverCount1 = root.findViewById(R.id.recoverCount1);
        this.recoverCount2 = root.findViewById(R.id.recoverCount2);
        this.recoverCount3 = root.findViewById(R.id.recoverCount3);
        this.questionSpinner = root.findViewById(R.id.questionSpinner);
        this.securityAnswer = root.findViewById(R.id.securityAnswer);
        this.nextBtn = root.findViewById(R.id.nextBtn);
    }

    public static ActivityVaultRecoveryQuestionBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached and its XML
        // layout params are not applied; the caller must attach it, for example with
        // setContentView.
        return new ActivityVaultRecoveryQuestionBinding(inflater.inflate(R.layout.activity_vault_recovery_question, null, false));
    }

    public static ActivityVaultRecoveryQuestionBinding inflateForgotPassword(LayoutInflater inflater) {
        return new ActivityVaultRecoveryQuestionBinding(inflater.inflate(R.layout.activity_vault_forgot_password, null, false));
    }
}
