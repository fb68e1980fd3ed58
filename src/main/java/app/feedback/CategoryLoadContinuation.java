/*
 * Coroutine body that, once run for a FeedBackActivity, shows or hides its actionView and
 * descriptionView depending on whether the selected feedback category has subcategories, then
 * refreshes the category adapter. create binds a fresh instance to the same activity and
 * continuation, invoke runs it with Unit, and invokeSuspend does all the work in one pass without
 * suspending. It reads the activity's categories, categoryAdapter and binding, so it must run
 * after the binding is set and on the main thread, since it changes view visibility.
 */
package app.feedback;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.selvenor.model.FeedbackCategoryData;
import com.selrabex.common.utilities.feedback.presentation.feedback.view.activity.FeedBackActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.binding.TemplateBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.reels.ChoiceAdapter;

public final class CategoryLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose views and category state the body reads; fixed at construction and passed on
     * by create.
     */
    public final FeedBackActivity activity;

    public CategoryLoadContinuation(FeedBackActivity mActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mActivity;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with its own continuation, sharing the same activity.
        return new CategoryLoadContinuation(activity, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CategoryLoadContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        FeedBackActivity fragment = this.activity;

        // With no categories there is nothing to pick subcategories from, so both views are
        // hidden.
        if (fragment.categories.isEmpty()) {
            TemplateBinding binding = fragment.binding;
            if (binding == null) {
                // The check throws when binding was never assigned, so the throw after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) binding.actionView).setVisibility(View.GONE);
            TemplateBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((AppCompatTextView) binding2.descriptionView).setVisibility(View.GONE);
        } else {
            ArrayList categoryList = fragment.categories;
            ChoiceAdapter categoryAdapter = fragment.categoryAdapter;
            // Uses the category at the adapter's selectedPosition, or index 0 when the adapter is
            // not set yet; a position outside the list makes ArrayList.get throw. Example:
            // selectedPosition 2 with three categories reads the third one.
            Collection subCategories = ((FeedbackCategoryData) categoryList.get(categoryAdapter != null ? categoryAdapter.selectedPosition : 0)).getSubCategories();
            // Both views are shown only for a non-null, non-empty subcategory collection; null and
            // empty are handled the same way.
            if (subCategories != null && !subCategories.isEmpty()) {
                TemplateBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) binding.actionView).setVisibility(View.VISIBLE);
                TemplateBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) binding2.descriptionView).setVisibility(View.VISIBLE);
            } else {
                TemplateBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) binding.actionView).setVisibility(View.GONE);
                TemplateBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) binding2.descriptionView).setVisibility(View.GONE);
            }
        }

        // The refresh runs on every path, including the empty-category one, so the category list
        // always redraws after the views are toggled.
        ChoiceAdapter categoryChoiceAdapter = fragment.categoryAdapter;
        if (categoryChoiceAdapter != null) {
            categoryChoiceAdapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }

}
