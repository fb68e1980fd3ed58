/*
 * Walks the user through choosing three security questions and answering each one, then stores the
 * answers. The question list is built from a string array and shown in a spinner. Each accepted
 * answer becomes a RecoveryData entry, and the chosen question is removed from the shared list so
 * it cannot be picked again. The spinner adapter is then rebuilt and the step indicator refreshed.
 * After the third answer, the list is saved as JSON in the recovery-question preference, the
 * question flag is set, and the screen returns RESULT_OK.
 */
package com.belrito.presentation.vaultrecoveryquestion.view.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.vault.recovery.adapter.RecoveryQuestionAdapter
import ad.display.AdDisplayHelper
import app.analytics.AnalyticsLogger
import app.ads.splash.AdBaseActivity
import app.databinding.ActivityVaultRecoveryQuestionBinding
import app.gallery.event.GalleryAction
import app.gallery.event.RefreshEvent
import app.gallery.task.GalleryUtils
import app.model4.QuestionData
import app.remoteconfig2.RemoteConfigProvider
import app.ui.dispatch.DebugLog
import app.util.hideKeyboard
import com.selvenor.common.getGson
import com.syvitec.gallery.photoeditor.photo.album.R
import com.belrito.presentation.vaultrecoveryquestion.model.RecoveryData
import kotlinx.coroutines.launch

class VaultRecoveryQuestionActivity : AdBaseActivity(null) {
    /**
     * Set in onCreate. Every later access goes through the safe-call operator, so the view calls
     * after this do nothing while it is null.
     */
    var binding: ActivityVaultRecoveryQuestionBinding? = null
    /**
     * Spinner positions index straight into this list. submitAnswer removes the selected entry, so
     * it shrinks by one after each accepted answer.
     */
    val questionItems: ArrayList<QuestionData> = ArrayList()
    /**
     * Its size decides both which step indicators are highlighted and when the answers are saved,
     * which happens once it reaches 3.
     */
    val recoveryAnswers: ArrayList<RecoveryData> = ArrayList()

    /**
     * The lazy delegate with NONE uses no locking, and the getter is exposed to the JVM under this
     * name.
     */
    @get:JvmName("recoveryPreferenceStore")
    private val preferenceStore by lazy(LazyThreadSafetyMode.NONE) {
        appPreferences
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Highlights one indicator more than the number of stored answers, so the current step is
     * always lit. At 0 only the first is lit, at 1 the first two, and at 2 all three. Any other
     * size leaves the views unchanged.
     */
    fun updateRecoverySteps() {
        when (recoveryAnswers.size) {
            2 -> {
                binding?.recoverCount1?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_select)
                binding?.recoverCount2?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_select)
                binding?.recoverCount3?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_select)
                binding?.recoverCount1?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onlyWhite
                    )
                )
                binding?.recoverCount2?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onlyWhite
                    )
                )
                binding?.recoverCount3?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onlyWhite
                    )
                )
                // Two stored answers means the next submit is the final one, so the button is
                // relabelled for that.
                binding?.nextBtn?.text = resources.getString(R.string.done)
                AnalyticsLogger.logEvent(null, resources.getString(R.string.PR_VAULT_SET_SECURITY_QUESTION_EVENT))
            }

            1 -> {
                binding?.recoverCount1?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_select)
                binding?.recoverCount2?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_select)
                binding?.recoverCount3?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_unselect)
                binding?.recoverCount1?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onlyWhite
                    )
                )
                binding?.recoverCount2?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onlyWhite
                    )
                )
                binding?.recoverCount3?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dialog_color
                    )
                )
            }

            0 -> {
                binding?.recoverCount1?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_select)
                binding?.recoverCount2?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_unselect)
                binding?.recoverCount3?.background =
                    ContextCompat.getDrawable(this, R.drawable.ic_recover_unselect)
                binding?.recoverCount1?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.onlyWhite
                    )
                )
                binding?.recoverCount2?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dialog_color
                    )
                )
                binding?.recoverCount3?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.dialog_color
                    )
                )
            }
        }
    }

    /**
     * Rejects a blank answer with a toast. Otherwise it records the answer for the selected
     * question, then either moves on to the next step or saves all three answers and finishes.
     */
    fun submitAnswer() {
        // Trimming makes an answer made only of whitespace count as empty.
        val answerString = binding?.securityAnswer?.text.toString().trim()
        if (answerString.isEmpty()) {
            GalleryUtils.showToast(this, resources.getString(R.string.please_enter_answer))
        } else {
            val questionList = questionItems
            val answerList = recoveryAnswers

            binding?.let {
                // This only picks the right question because the spinner adapter was built from
                // this same list instance.
                val questionId = questionList[it.questionSpinner.selectedItemPosition].questionId
                val questionString =
                    questionList[it.questionSpinner.selectedItemPosition].question

                val obj = RecoveryData(
                    id = questionId,
                    question = questionString,
                    ans = answerString
                )
                answerList.add(obj)
            }

            // The sizes 1 and 2 continue to the next question. Reaching 3 takes the save branch
            // instead.
            if (answerList.size < 3) {
                // Called after the add, so the indicator moves forward. For example, the first
                // answer makes the size 1 and lights step 2.
                updateRecoverySteps()

                binding?.securityAnswer?.setText("")

                binding?.let {
                    // Stops the same question being answered twice. The questionId values keep
                    // their original array-based numbers, so ids stay stable as entries are
                    // removed.
                    questionList.removeAt(it.questionSpinner.selectedItemPosition)

                    // A new adapter is created because the list has just lost an item.
                    val dataAdapter = RecoveryQuestionAdapter(
                        this,
                        questionList,
                        1
                    )
                    binding?.questionSpinner?.adapter = dataAdapter
                }
            } else {
                AnalyticsLogger.logEvent(null, resources.getString(R.string.PR_VAULT_SET_CHANGE_RECOVERY_QUESTIONS_EVENT))
                val isQuestionPreference = appPreferences.isQuestion()
                // These preference objects may be null, and in that case the write is skipped
                // without any error.
                isQuestionPreference?.setBoolean(true)
                val recoveryQuestionPreference = appPreferences.getRecoveryQuestion()
                if (recoveryQuestionPreference != null) {
                    // Stores the whole list of three question, id and answer entries as one JSON
                    // string.
                    recoveryQuestionPreference.value = getGson().toJson(answerList)
                }
                hideKeyboard(this)
                // Also hides the soft keyboard using the answer field's window token.
                binding?.let {
                    (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(it.securityAnswer.windowToken, 0)
                }
                // The result is set before finish so that the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Closes the screen whenever the base class signals that content is ready.
     */
    override fun onContentReady() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVaultRecoveryQuestionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.toolBarLayout?.titleText?.text = resources.getString(R.string.set_security_questions_title)

        // Clearing first means the list holds only the entries built from the array below.
        questionItems.clear()

        resources.getStringArray(R.array.security_question).forEachIndexed { index, question ->
            val questionObj = QuestionData()
            // Ids are 1-based, so array index 0 becomes questionId 1.
            questionObj.questionId = index + 1
            questionObj.question = question
            questionObj.answer = ""
            questionItems.add(questionObj)
        }

        binding?.toolBarLayout?.backButton?.setOnClickListener {
            finish()
        }
        binding?.nextBtn?.setOnClickListener { submitAnswer() }
        // The keyboard's action key submits the same way the button does. Returning true marks the
        // action as handled.
        binding?.securityAnswer?.setOnEditorActionListener { _, _, _ ->
            submitAnswer()
            true
        }
        val dataAdapter =
            RecoveryQuestionAdapter(
                this, questionItems,
                1
            )
        binding?.questionSpinner?.adapter = dataAdapter
        // Starts the indicator at step one, because no answers exist yet.
        updateRecoverySteps()

        binding?.let {
            // Passes the remote config banner flag on to the ad helper.
            val bannerRemoteKey = resources.getString(R.string.enable_vault_recovery_que_banner)
            val screen = resources.getString(R.string.PR_VAULT_REC_SCREEN_ACT_EVENT)
            // The remote config flag decides whether the banner is shown regardless, and its value
            // is written to the debug log.
            val value = RemoteConfigProvider.getRemoteConfig().getBoolean(bannerRemoteKey).also {
                DebugLog.d("getFirebaseConfigBoolean: $bannerRemoteKey : $it")
            }
            AdDisplayHelper.loadBannerAd(
                this,
                screen,
                showAlways = value,
                bannerAdFrameLayout = it.rlBannerAd.flAd
            )
        }
    }

    /**
     * Only RefreshEvent is acted on, and every other GalleryAction is ignored.
     */
    override fun onEventReceived(event: GalleryAction) {
        if (event is RefreshEvent) {
            GalleryUtils.mediaScope.launch {}
        }
    }
}
