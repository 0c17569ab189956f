/*
 * A tag-filtered list screen whose chip shows the current tag. The filter's tag id, name, sort
 * mode and order are read from shared preferences as JSON in refreshView and written back in
 * onPause, so the filter survives leaving the screen. On the first resume of each fragment
 * instance, it either starts a biometric prompt or, while a stored counter is below 1, shows a
 * bottom-sheet guide of setup steps.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.database.table.TagEntity;
import app.dalsatix.passstore.module.setting.SettingKey;

import androidx.biometric.BiometricPrompt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.shape.ShapeAppearanceModel;
import kotlin.jvm.internal.Intrinsics;

import toolkit.ui.theme.ThemeManager;

public final class TagFilterFragment extends KeyListFragment
{
	/**
	 * Assigned in onViewCreated. refreshView and onTagSelected dereference it, so they need the
	 * view to exist.
	 */
	public Chip tagChip;
	
	@Override
	public final boolean isFullScreenMode()
	{
		return true;
	}
	
	/**
	 * The list fills the tab, so the insets listener of the base is left out.
	 */
	@Override
	public final boolean isDeferredLoadAllowed()
	{
		return false;
	}
	
	@Override
	public final boolean shouldIntercept()
	{
		return false;
	}
	
	@Override
	public final void refreshView()
	{
		String tagName;
		long tagId;
		{
			SharedPreferences prefs = PrefsManager.getInstance().prefs;
			SettingKey.KeyFilterRecord add = (SettingKey.KeyFilterRecord) JsonUtils.fromJson(prefs.getString(SettingKey.FILTER_RECORD_KEY, null), SettingKey.KeyFilterRecord.class);
			// When parsing yields null, a default record is used, so the fields below always have
			// a source.
			if (add == null)
			{
				add = new SettingKey.KeyFilterRecord();
			}
			tagName = add.tagName;
			tagId = add.tagId;
			// The restored values go into filterState before super.refreshView, so the base
			// refresh runs with the saved filter.
			FilterOptions state = this.filterState;
			state.tagId = tagId;
			state.tagName = tagName;
			state.sortMode = add.sortOrder;
			state.ascending = add.enabled;
		}
		// The chip shows a tag name with a close icon only when the id is nonzero and the name is
		// nonempty. Otherwise it keeps its current text, such as the all-tags label set in
		// onViewCreated.
		if (tagId != 0L && tagName != null && tagName.length() > 0)
		{
			this.tagChip.setText(tagName);
			this.tagChip.setCloseIconVisible(true);
		}
		super.refreshView();
	}
	
	public final void onTagSelected(TagEntity tagEntity)
	{
		// The ALL_TAG sentinel hides the close icon and shows the all-tags label. Any other tag
		// shows its own name with a close icon. In both cases the change goes to
		// onTagFilterChange.
		if (Intrinsics.areEqual(tagEntity, TagFilterDialog.ALL_TAG))
		{
			this.tagChip.setCloseIconVisible(false);
			this.tagChip.setText(ResourceHelper.getString(R.string.label_tag_all));
		}
		else
		{
			this.tagChip.setCloseIconVisible(true);
			this.tagChip.setText(tagEntity.getTagName());
		}
		this.onTagFilterChange(new TagFilterEvent(tagEntity));
	}
	
	@Override
	public final void onPause()
	{
		super.onPause();
		FilterOptions state = filterState;
		// The record is saved under the same key that refreshView reads, so the next refresh
		// restores this filter.
		SettingKey.KeyFilterRecord record = new SettingKey.KeyFilterRecord(state.tagId, state.tagName, state.sortMode, state.ascending);
		PrefsManager.getInstance().putString(SettingKey.FILTER_RECORD_KEY, JsonUtils.toJson(record));
	}
	
	/**
	 * This flag is per instance and is not saved, so a newly created fragment runs the check below
	 * again.
	 */
	public boolean guideShown;
	
	@Override
	public final void onResume()
	{
		super.onResume();
		if (!this.guideShown)
		{
			this.guideShown = true;
			if (PrefsManager.getInstance().prefs.getBoolean(SettingKey.BIOMETRIC_ENABLED, false))
			{
				// Biometrics are enabled in settings, hardware exists but none are enrolled, and a
				// biometric-encrypted master key is present. In that case, prompt for authentication
				// and schedule a task after 60000 ms (60 s). The early return means the guide is not
				// shown on this resume.
				if (!BiometricManager.hasEnrolledBiometrics() && BiometricManager.isHardwareAvailable() && BiometricVault.ciphertextWrapper != null)
				{
					try
					{
						BiometricManager.authenticate(this.requireActivity(), new BiometricResultHandler(21));
					}
					catch (Exception e)
					{
						// The key store key went with the enrolments, so the check fails at once.
						new BiometricResultHandler(21).onAuthenticationError(BiometricPrompt.ERROR_NO_BIOMETRICS, String.valueOf(e));
					}
					// Posted both when authentication starts and when it throws.
					this.getMainHandler().postDelayed(new DeferredAction(8), 60000L);
					return;
				}
			}
			String guideCountKey = SettingKey.GUIDE_COUNT_KEY;
			// The counter is written before the dialog is built, so the guide is not offered again
			// even if it is never completed.
			if (PrefsManager.getInstance().prefs.getInt(guideCountKey, 0) < 1)
			{
				PrefsManager.getInstance().putInt(1, guideCountKey);
				BaseActivity baseActivity = this.requireBaseActivity();
				GuideState guideState = new GuideState(baseActivity);
				// The biometric item is offered only when hardware exists and nothing is enrolled.
				if (!BiometricManager.hasEnrolledBiometrics() && BiometricManager.isHardwareAvailable())
				{
					guideState.showBiometric = true;
				}
				AutofillManager autofillManager = AppContext.application.getSystemService(AutofillManager.class);
				// The autofill item needs the service, a true support check and no enabled
				// autofill service. A throwing support check counts as unsupported and hides the
				// item. A throwing enabled check counts as false, so the item is shown.
				if (autofillManager != null)
				{
					boolean autofillSupported;
					try
					{
						autofillSupported = autofillManager.isAutofillSupported();
					}
					catch (Exception e)
					{
						e.printStackTrace();
						autofillSupported = false;
					}
					if (autofillSupported)
					{
						boolean hasEnabledAutofillServices;
						try
						{
							hasEnabledAutofillServices = autofillManager.hasEnabledAutofillServices();
						}
						catch (Exception e)
						{
							e.printStackTrace();
							hasEnabledAutofillServices = false;
						}
						if (!hasEnabledAutofillServices)
						{
							guideState.showAutofill = true;
						}
					}
				}
				BottomSheetDialog dialog2     = new BottomSheetDialog(baseActivity);
				Context        context        = dialog2.getContext();
				View           inflate        = LayoutInflater.from(context).inflate(R.layout.dialog_user_guide, null, false);
				dialog2.setContentView(inflate);
				inflate.findViewById(R.id.dialog_content);
				guideState.skipView = (TextView) inflate.findViewById(R.id.btn_skip);
				guideState.skipView.setOnClickListener(new DialogClickListener(20, dialog2));
				ViewGroup  viewGroup           = (LinearLayout) inflate.findViewById(R.id.layout_items);
				LayoutInflater layoutInflater2 = LayoutInflater.from(context);
				// Items are added in a fixed order. Biometrics and autofill appear only when
				// flagged; keyboard and import always appear, with the badge hidden and the
				// navigate button shown.
				if (guideState.showBiometric)
				{
					View inflate2 = layoutInflater2.inflate(R.layout.dialog_user_guide_item, viewGroup, false);
					viewGroup.addView(inflate2);
					GuideItemHolder guideItemHolder = new GuideItemHolder(inflate2);
					guideState.biometricHolder = guideItemHolder;
					((ImageView) guideItemHolder.icon).setImageResource(R.drawable.twotone_fingerprint_24);
					((TextView) guideItemHolder.title).setText(ResourceHelper.getString(R.string.label_guide_biometrics));
					BiometricIconHelper.getInstance();
					BiometricIconHelper.attach(inflate2);
					// The int given to GuideItemClickListener tells the items apart: 0 for
					// biometrics, 1 for keyboard and 2 for import.
					inflate2.setOnClickListener(new GuideItemClickListener(guideState, 0));
				}
				if (guideState.showAutofill)
				{
					View autofillManager2 = layoutInflater2.inflate(R.layout.dialog_user_guide_item, viewGroup, false);
					viewGroup.addView(autofillManager2);
					GuideItemHolder guideItemHolder2 = new GuideItemHolder(autofillManager2);
					guideState.autofillHolder = guideItemHolder2;
					((ImageView) guideItemHolder2.icon).setImageResource(R.drawable.twotone_auto_fix_normal_24);
					((TextView) guideItemHolder2.title).setText(ResourceHelper.getString(R.string.label_guide_autofill));
					BiometricIconHelper.getInstance();
					BiometricIconHelper.attach(autofillManager2);
					autofillManager2.setOnClickListener(new AutofillGuideClickListener(autofillManager, guideItemHolder2, guideState, 5));
				}
				View keyboardManager = layoutInflater2.inflate(R.layout.dialog_user_guide_item, viewGroup, false);
				viewGroup.addView(keyboardManager);
				GuideItemHolder inflate3 = new GuideItemHolder(keyboardManager);
				((ImageView) inflate3.icon).setImageResource(R.drawable.twotone_keyboard_24);
				((TextView) inflate3.title).setText(ResourceHelper.getString(R.string.label_guide_keyboard));
				((IndicatorView) inflate3.badge).setVisibility(View.GONE);
				keyboardManager.findViewById(R.id.btn_navigate).setVisibility(View.VISIBLE);
				BiometricIconHelper.getInstance();
				BiometricIconHelper.attach(keyboardManager);
				keyboardManager.setOnClickListener(new GuideItemClickListener(guideState, 1));
				View       inflate92 = layoutInflater2.inflate(R.layout.dialog_user_guide_item, viewGroup, false);
				viewGroup.addView(inflate92);
				GuideItemHolder inflate4 = new GuideItemHolder(inflate92);
				((ImageView) inflate4.icon).setImageResource(R.drawable.twotone_import_export_24);
				((TextView) inflate4.title).setText(ResourceHelper.getString(R.string.import_data));
				((IndicatorView) inflate4.badge).setVisibility(View.GONE);
				inflate92.findViewById(R.id.btn_navigate).setVisibility(View.VISIBLE);
				BiometricIconHelper.getInstance();
				BiometricIconHelper.attach(inflate92);
				inflate92.setOnClickListener(new GuideItemClickListener(guideState, 2));
				// The same handler is registered with the activity's plugins and passed to the
				// dismiss listener together with guideState.
				ActivityResultHandler activityResultHandler = new ActivityResultHandler(guideState);
				baseActivity.plugins.addListener(activityResultHandler);
				// With both cancel paths off, back and outside touches do not close the sheet. It
				// closes only through code, such as the listeners set on its views.
				dialog2.setCancelable(false);
				dialog2.setCanceledOnTouchOutside(false);
				dialog2.setOnDismissListener(new GuideDismissListener(guideState, activityResultHandler, 1));
				dialog2.show();
			}
		}
	}
	
	@Override
	public final void onViewCreated(View view, Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		// The chip starts in the all-tags state with its close icon hidden. A later refreshView
		// may replace this with a saved tag.
		this.tagChip = this.rootView.findViewById(R.id.btn_tag);
		this.tagChip.setVisibility(View.VISIBLE);
		this.getToolBar().setNavigationIcon(null);
		this.getToolBar().setTitle(ResourceHelper.getString(R.string.app_name));
		this.tagChip.setText(ResourceHelper.getString(R.string.label_tag_all));
		this.tagChip.setChipIconResource(R.drawable.twotone_local_offer_24);
		ThemeManager theme = ThemeManager.ThemeHolder.getState();
		this.tagChip.setCloseIcon(TintUtil.tint(R.drawable.ic_chip_close_circle, theme.accentColor));
		this.tagChip.setCloseIconVisible(false);
		// The chip's icon, text and close icon all use the theme's accent colour.
		ColorStateList valueOf = ColorStateList.valueOf(theme.accentColor);
		this.tagChip.setChipIconTint(valueOf);
		this.tagChip.setTextColor(valueOf);
		// all four corners use the pill corner size
		this.tagChip.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
		// One listener class serves both the chip body and its close icon, and the int chooses the
		// action: 0 for the body, 1 for the close icon.
		this.tagChip.setOnClickListener(new TagChipClickListener(this, 0));
		this.tagChip.setOnCloseIconClickListener(new TagChipClickListener(this, 1));
	}
}
