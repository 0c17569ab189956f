/*
 * Binds rows for several lists through one holder. The constructor that is used fixes viewType,
 * looks up a title view and one auxiliary view, and styles the row from the current theme. bind
 * then casts the item to the kind that viewType expects, calls super.bind first, and fills those
 * two views. payload carries per-type state from the constructor that bind reads back: an adapter,
 * a sort delegate, the template icon, or text. For text rows, bind replaces payload with each new
 * item. Field-type rows read the adapter's category and selected type to pick the label, icon and
 * selection state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.OverviewItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import toolkit.ui.theme.ThemeManager;
import toolkit.ui.widget.AppLottieView;

/**
 * View holder shared by several lists; {@link #viewType} selects the views and how items are bound.
 */
public final class ItemViewHolder extends BaseViewHolder {
   /**
    * Read on every bind; the item must match it: a KeyEntity for 0, a Number for 1, a String for
    * 2, a TemplateEntity for 3, and a Number for any other value, which takes the field-type
    * branch.
    */
   public final int viewType; // 0 key, 1 sort order, 2 text, 3 template, 4 field type
   /**
    * Not final because a type 2 bind overwrites it with the bound text.
    */
   public Object payload; // owner, template icon or bound text, depending on viewType
   public final TextView titleView;
   /**
    * Holds a different view per row kind: the subtitle TextView for 0, the order icon for 1, the
    * copy icon for text rows, the count badge for 3 and the type icon for 4. bind casts it to
    * match.
    */
   public final View auxView;

   /**
    * Only type 3 gets template views; every other type builds the copy-icon row that bind handles
    * as type 2, with payload "" until the first bind.
    */
   public ItemViewHolder(View view, int type) {
      super(view);
      this.viewType = type;

      switch (type) {
         case 3: {
            // For type 3, payload is the template icon view; bind reads it back to set the
            // drawable.
            this.payload = (ImageView) view.findViewById(R.id.ic_template);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            TextView countView = (TextView) view.findViewById(R.id.tv_count);
            // The count badge becomes auxView, and bind writes the template's sortIndex into it.
            this.auxView = countView;
            BackgroundFactory.getInstance().getClass();
            BackgroundFactory.styleItem(view);
            // The theme is read once here, so a row keeps the colors it was built with until a new
            // holder is created.
            ThemeManager theme = Theme.current;
            // Night mode shows a white badge (-1) with black text (-16777216); otherwise it shows
            // an accent badge with white text.
            if (theme.nightMode) {
               BadgeDrawableFactory factory = BadgeDrawableFactory.getInstance();
               float textSize = countView.getTextSize();
               factory.getClass();
               countView.setBackground(BadgeDrawableFactory.roundBackground(textSize, -1));
               countView.setTextColor(-16777216);
            } else {
               BadgeDrawableFactory factory = BadgeDrawableFactory.getInstance();
               int accentColor = theme.accentColor;
               float textSize = countView.getTextSize();
               factory.getClass();
               countView.setBackground(BadgeDrawableFactory.roundBackground(textSize, accentColor));
               countView.setTextColor(-1);
            }
            break;
         }
         default: {
            // Starting with an empty string keeps payload non-null before the first bind.
            this.payload = "";
            // AppLottieView is looked up but stored as an ImageView, so the ImageView tint call
            // below applies to it.
            ImageView copyIcon = (AppLottieView) view.findViewById(R.id.ic_copy);
            this.auxView = copyIcon;
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            ThemeManager theme = Theme.current;
            // ColorStateList.valueOf gives one tint for every state of the icon.
            copyIcon.setImageTintList(ColorStateList.valueOf(theme.iconTint));
            BackgroundFactory factory = BackgroundFactory.getInstance();
            int rippleColor = theme.rippleColor;
            factory.getClass();
            view.setBackground(BackgroundFactory.selectableBackground(0, rippleColor));
            view.setOnClickListener(new ClickDispatcher(12, this));
            // Only rows built here get a click listener and have clickEnabled set.
            this.clickEnabled = true;
            break;
         }
      }
   }

   public ItemViewHolder(FieldTypeAdapter adapter, View view) {
      // The adapter kept as payload supplies category and state.selectedType to bind.
      this.viewType = 4;
      this.payload = adapter;
      super(view);
      // The same ic_template id as type 3 is used, but here that view is the field-type icon held
      // in auxView.
      this.auxView = (ImageView) view.findViewById(R.id.ic_template);
      this.titleView = (TextView) view.findViewById(R.id.tv_title);
      StateListDrawable background = new StateListDrawable();
      // Only the selected state has a drawable; bind toggles selection to show selectedColor.
      background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Theme.current.selectedColor));
      BackgroundFactory.getInstance().getClass();
      view.setBackground(BackgroundFactory.withRipple(background));
   }

   public ItemViewHolder(SortDelegate delegate, View view) {
      this.viewType = 1;
      // bind later passes this delegate's owner, cast to SortOrderDialog, to
      // SortDelegate.bindOrder.
      this.payload = delegate;
      super(view);
      // The order icon marks the sort mode currently chosen in the dialog.
      this.auxView = (ImageView) view.findViewById(R.id.ic_order);
      this.titleView = (TextView) view.findViewById(R.id.tv_title);
      BackgroundFactory factory = BackgroundFactory.getInstance();
      int rippleColor = Theme.current.rippleColor;
      factory.getClass();
      view.setBackground(BackgroundFactory.selectableBackground(0, rippleColor));
   }

   public ItemViewHolder(FillPreviewAdapter adapter, View view) {
      this.viewType = 0;
      this.payload = adapter;
      super(view);
      // This layout uses the ids title and subTitle, not the tv_title id used by the other row
      // kinds.
      this.titleView = (TextView) view.findViewById(R.id.title);
      this.auxView = (TextView) view.findViewById(R.id.subTitle);
      ListStyle.Companion.getClass();
      // Colors and background come from ListStyle rather than from the Theme fields used by the
      // other constructors.
      this.titleView.setTextColor(ListStyle.titleColor());
      ((TextView) this.auxView).setTextColor(ListStyle.subtitleColor());
      view.setBackground(ListStyle.itemBackground());
   }

   @Override
   public final void bind(int position, Context context, Object item) {
      // The fields are copied into locals once, and every case below uses these locals.
      View itemView = this.itemView;
      View auxView = this.auxView;
      TextView titleView = this.titleView;

      switch (this.viewType) {
         case 0: {
            KeyEntity entity = (KeyEntity) item;
            // super.bind always receives the item after its cast; for Number items that is the
            // unboxed int.
            super.bind(position, context, entity);
            FillPreviewAdapter adapter = (FillPreviewAdapter) this.payload;
            // Selectable lists pass false to getDisplayTitle; other lists pass true.
            titleView.setText(entity.getDisplayTitle(!adapter.selectable));
            TextView subtitleView = (TextView) auxView;
            if (adapter.selectable) {
               // Selectable lists show the item summary; others show the overview description, or
               // empty text when there is no overview.
               subtitleView.setText(((KeyItem) entity.getItem()).summary);
            } else {
               OverviewItem overview = entity.getOverview();
               subtitleView.setText(overview != null ? overview.description : null);
            }
            return;
         }
         case 1: {
            // Any boxed number is accepted; intValue truncates, so 2.7 becomes 2.
            int order = ((Number) item).intValue();
            super.bind(position, context, order);
            // bindOrder is static and gets the title, icon, row view, order and owning dialog all
            // at once.
            SortDelegate.bindOrder(titleView, (ImageView) auxView, itemView, order, (SortOrderDialog) ((SortDelegate) this.payload).owner);
            return;
         }
         case 2: {
            String text = (String) item;
            super.bind(position, context, text);
            // The payload keeps the text bound last.
            this.payload = text;
            titleView.setText(text);
            return;
         }
         case 3: {
            TemplateEntity template = (TemplateEntity) item;
            super.bind(position, context, template);
            ImageView templateIcon = (ImageView) this.payload;
            int iconResId = template.iconResId;
            // An iconResId of 0 means no icon, so the default template drawable is used.
            templateIcon.setImageDrawable(iconResId != 0 ? ResourceHelper.getDrawable(iconResId)
                  : ResourceHelper.getDrawable(R.drawable.twotone_template_black_24dp));
            titleView.setText(template.getTitle());
            ((TextView) auxView).setText(String.valueOf(template.sortIndex));
            return;
         }
         default: {
            // The same number means different kinds depending on the adapter's category.
            int fieldType = ((Number) item).intValue();
            ImageView typeIcon = (ImageView) auxView;
            super.bind(position, context, fieldType);
            FieldTypeAdapter adapter = (FieldTypeAdapter) this.payload;
            int category = adapter.category;
            // The default of "" is what an unmatched kind ends up showing as its title.
            String label = "";
            // Category -1 lists the generic kinds: 0 text, 1 date, 2 list.
            if (category == -1) {
               TemplateItemKind.Companion.getClass();
               // There is no default branch, so any fieldType other than 0, 1 or 2 leaves the
               // label empty.
               switch (fieldType) {
                  case 2:
                     label = ResourceHelper.getString(R.string.label_template_item_list);
                     break;
                  case 1:
                     label = ResourceHelper.getString(R.string.label_template_item_date);
                     break;
                  case 0:
                     label = ResourceHelper.getString(R.string.label_template_item_text);
                     break;
               }

               titleView.setText(label);
               // For example, fieldType 1 ends with the calendar icon and 2 with the list icon,
               // while 0 or 5 keep this short-text icon.
               int iconRes = R.drawable.twotone_short_text_24;
               // An unknown kind keeps the short-text icon.
               if (fieldType != 0) {
                  if (fieldType != 1) {
                     if (fieldType == 2) {
                        iconRes = R.drawable.twotone_list_alt_24;
                     }
                  } else {
                     iconRes = R.drawable.twotone_calendar_today_24;
                  }
               }
               typeIcon.setImageResource(iconRes);
            } else if (category == 0) {
               IconRegistry.Companion.getClass();
               switch (fieldType) {
                  case 6:
                     label = ResourceHelper.getString(R.string.label_template_item_text_website);
                     break;
                  case 7:
                     label = ResourceHelper.getString(R.string.label_template_item_text_address);
                     break;
                  case 5:
                     label = ResourceHelper.getString(R.string.label_template_item_text_phone);
                     break;
                  case 4:
                     label = ResourceHelper.getString(R.string.label_template_item_text_email);
                     break;
                  case 3:
                     label = ResourceHelper.getString(R.string.label_template_item_text_number);
                     break;
                  case 2:
                     label = ResourceHelper.getString(R.string.label_template_item_text_username);
                     break;
                  case 1:
                     label = ResourceHelper.getString(R.string.label_template_item_text_password);
                     break;
                  case 0:
                     label = ResourceHelper.getString(R.string.label_template_item_text_normal);
                     break;
                  case 8:
                     label = ResourceHelper.getString(R.string.label_template_item_text_multiline);
                     break;
                  default:
                     label = "";
               }

               titleView.setText(label);
               // The icon comes from IconFactory for the same fieldType, independent of the label
               // switch.
               typeIcon.setImageResource(IconFactory.iconFor(fieldType));
            } else if (category == 1) {
               DateItemKind.Companion.getClass();
               switch (fieldType) {
                  case 2:
                     label = ResourceHelper.getString(R.string.label_template_item_date_day_and_time);
                     break;
                  case 1:
                     label = ResourceHelper.getString(R.string.label_template_item_date_time);
                     break;
                  case 0:
                     label = ResourceHelper.getString(R.string.label_template_item_date_day);
                     break;
                  default:
                     label = "";
               }

               titleView.setText(label);
               typeIcon.setImageResource(DateFormatter.iconFor(fieldType));
            }

            // Selecting the row shows the selected background set up in the constructor.
            itemView.setSelected(adapter.state.selectedType == fieldType);
            return;
         }
      }
   }
}
