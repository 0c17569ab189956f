package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.OverviewItem;
import app.dalsatix.passstore.model.bean.TemplateItem;
import app.dalsatix.passstore.model.database.table.EncEntity;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Builds autofill suggestions from stored key entities and saves submitted form values back. Mode
 * 1 takes the login path and mode 2 the credit card path. Any other mode yields no fill and saves
 * nothing.
 */
public final class KeyFillBuilder {
   public static final KeyFillBuilder INSTANCE = new KeyFillBuilder();

   private KeyFillBuilder() {
   }

   /**
    * Returns null rather than an empty list when the request has no fields or no entity produces a
    * usable fill.
    */
   public static ArrayList<FillItem> buildFills(String pkg, String type, boolean isOverview, FillRequest fillRequest) {
      ArrayList fields = fillRequest.fields;
      HashSet requestedKeys = fillRequest.requestedKeys;
      if (!fields.isEmpty()) {
         ArrayList<FillItem> result = new ArrayList<>();
         KeyFlags.INSTANCE.getClass();
         int mode = KeyFlags.resolveMode(requestedKeys);
         boolean isKnownPackage = ResourceLookup.find(MainApplication2.instance, pkg) != null;

         // When the package resolves and a type is given, the query gets a null package, so
         // entities are not narrowed by package.
         ArrayList<KeyEntity> entities = (ArrayList<KeyEntity>) new KeyEntityQuery(isOverview, mode,
               isKnownPackage && type != null ? null : pkg, type, requestedKeys, fillRequest.queryFlags).run();

         for (KeyEntity entity : entities) {
            boolean isFocused = entity.focused;
            INSTANCE.getClass();
            FillItem fillItem = buildFill(entity, isOverview, mode, fillRequest, isFocused);
            // buildFill returns null for entities that fill nothing, and only fills with text are
            // offered.
            if ((fillItem != null ? fillItem.text : null) != null) {
               result.add(fillItem);
            }
         }

         if (!result.isEmpty()) {
            return result;
         }
      }

      return null;
   }

   /**
    * Returns null for a null entity, for an unhandled mode, for a card without a number, or when
    * no filter key marked the fill usable. A card fill counts only when "creditCardNumber" is
    * requested. A login fill counts when any key of kind 1 or 2 is requested.
    */
   public static FillItem buildFill(KeyEntity entity, boolean isOverview, int mode, FillRequest fillRequest, boolean isFocused) {
      HashSet filterKeys = fillRequest.filterKeys;
      if (entity == null) {
         return null;
      }
      if (mode != 1) {
         if (mode == 2) {
            String templateId = entity.templateId;
            ButtonGroup.INSTANCE.getClass();
            if (Equality.areEqual(templateId, FilterMode.CREDIT_CARD)) {
               FieldHelper.INSTANCE.getClass();
               String number = FieldHelper.getFieldValue(isOverview, entity, "number");
               if (number != null && number.length() != 0) {
                  // Shows only the last four digits, e.g. "1234567812345678" becomes "************
                  // 5678". A number of four digits or fewer follows the mask whole.
                  String maskedNumber = number.length() > 4
                        ? "************ ".concat(number.substring(number.length() - 4))
                        : "************ ".concat(number);

                  String subtitle;
                  if (isOverview) {
                     OverviewItem overview = entity.getOverview();
                     subtitle = overview != null ? overview.summary : null;
                  } else {
                     subtitle = FieldHelper.getSubtitle((KeyItem) entity.getItem());
                  }

                  FillItem fill = new FillItem();
                  fill.id = entity.getId();
                  fill.text = maskedNumber;
                  fill.subtitle = subtitle;
                  fill.secure = true;
                  FeatureFlags.INSTANCE.getClass();
                  if (InlineSuggestionUtils.isInlineEnabled()) {
                     // Inline suggestions use a shorter mask, e.g. "**** 5678".
                     fill.masked = number.length() > 4
                           ? "**** ".concat(number.substring(number.length() - 4))
                           : "**** ".concat(number);
                     fill.icon = InlineSuggestionUtils.createTintedIcon(R.drawable.round_credit_card_24);
                  }

                  Calendar expiryDate = null;
                  boolean result = false;
                  for (String filterKey : (HashSet<String>) filterKeys) {
                     switch (filterKey) {
                        // The security code is filled only when stored and non-empty. It does not
                        // set result, so a request without the number field still gets no card
                        // fill.
                        case "creditCardSecurityCode": {
                           FieldHelper.INSTANCE.getClass();
                           List inputs = ((KeyItem) entity.getItem()).inputs;
                           String code = FieldHelper.findValue("security_code", inputs);
                           if (code != null && code.length() != 0) {
                              FieldValue fieldValue = new FieldValue(null);
                              fieldValue.value = code;
                              fill.putField(filterKey, fieldValue);
                           }
                           continue;
                        }
                        case "creditCardNumber": {
                           FieldValue fieldValue = new FieldValue(null);
                           fieldValue.value = number;
                           fill.putField(filterKey, fieldValue);
                           result = true;
                           continue;
                        }
                        case "creditCardExpirationDate":
                        case "creditCardExpirationDay":
                        case "creditCardExpirationMonth":
                        case "creditCardExpirationYear":
                           break;
                        default:
                           continue;
                     }

                     // The expiry date is parsed once, for the first expiry field
                     if (!isOverview && expiryDate == null) {
                        FieldHelper.INSTANCE.getClass();
                        List inputs = ((KeyItem) entity.getItem()).inputs;
                        long ms = DateParser.parseMillis(FieldHelper.findValue("expiry_date", inputs));
                        // A parse result of zero or less counts as no date, and the expiry fields
                        // stay empty. In overview mode they are never filled.
                        if (ms > 0L) {
                           expiryDate = Calendar.getInstance();
                           expiryDate.setTimeInMillis(ms);
                        }
                     }

                     if (!isOverview && expiryDate != null) {
                        switch (filterKey) {
                           case "creditCardExpirationMonth": {
                              List options = fillRequest.findOptions(filterKey);
                              if (options != null && !options.isEmpty()) {
                                 CharSequence[] autofillOptions = ((AutofillFieldInfo) options.get(0)).autofillOptions;
                                 // Calendar field 2 is MONTH and zero-based, so January picks
                                 // option 0. This is used only when the list has exactly 12
                                 // entries.
                                 if (autofillOptions != null && autofillOptions.length == 12) {
                                    int month = expiryDate.get(2);
                                    if (month < autofillOptions.length) {
                                       FieldValue fieldValue = new FieldValue(null);
                                       fieldValue.value = autofillOptions[month].toString();
                                       fill.putField(filterKey, fieldValue);
                                    }
                                 }
                              }
                              break;
                           }
                           case "creditCardExpirationDay": {
                              List options = fillRequest.findOptions(filterKey);
                              if (options != null && !options.isEmpty()) {
                                 AutofillFieldInfo info = (AutofillFieldInfo) options.get(0);
                                 CharSequence[] autofillOptions = info.autofillOptions;
                                 if (autofillOptions != null) {
                                    int day = expiryDate.get(5);
                                    // A 31-entry list is indexed by day minus one, so day 1 picks
                                    // index 0. Any other list must contain the plain day text,
                                    // e.g. "7". An entry like "07" does not match.
                                    if (autofillOptions.length == 31) {
                                       if (day <= autofillOptions.length) {
                                          FieldValue fieldValue = new FieldValue(null);
                                          fieldValue.value = autofillOptions[day - 1].toString();
                                          fill.putField(filterKey, fieldValue);
                                       }
                                       break;
                                    }
                                    String dayText = String.valueOf(day);
                                    CharSequence[] dayOptions = info.autofillOptions;
                                    if ((dayOptions != null ? kotlin.collections.ArraysKt.indexOf(dayOptions, dayText) : -1) != -1) {
                                       FieldValue fieldValue = new FieldValue(null);
                                       fieldValue.value = dayText;
                                       fill.putField(filterKey, fieldValue);
                                    }
                                 }
                              }
                              break;
                           }
                           case "creditCardExpirationDate": {
                              FieldValue fieldValue = new FieldValue(null);
                              Calendar calendar = Calendar.getInstance();
                              // clear() resets every field, so the value is midnight on day 1 of
                              // the expiry month and year in the default time zone.
                              calendar.clear();
                              int month = expiryDate.get(2);
                              calendar.set(1, expiryDate.get(1));
                              calendar.set(2, month);
                              fieldValue.timeMillis = calendar.getTimeInMillis();
                              fill.putField(filterKey, fieldValue);
                              break;
                           }
                           case "creditCardExpirationYear": {
                              List options = fillRequest.findOptions(filterKey);
                              if (options != null && !options.isEmpty()) {
                                 AutofillFieldInfo info = (AutofillFieldInfo) options.get(0);
                                 if (info.autofillOptions != null) {
                                    // Matched as the full Calendar year text. A list of two-digit
                                    // years never matches.
                                    String year = String.valueOf(expiryDate.get(1));
                                    CharSequence[] autofillOptions = info.autofillOptions;
                                    if ((autofillOptions != null ? kotlin.collections.ArraysKt.indexOf(autofillOptions, year) : -1) != -1) {
                                       FieldValue fieldValue = new FieldValue(null);
                                       fieldValue.value = year;
                                       fill.putField(filterKey, fieldValue);
                                    }
                                 }
                              }
                              break;
                           }
                           default:
                              break;
                        }
                     }
                  }

                  if (result) {
                     return fill;
                  }
               }
            }
         }
      } else {
         // The focus flag is stored on the entity as well as on the fill.
         entity.focused = isFocused;
         String title = entity.getTitle(isOverview);
         String label;
         if (isOverview) {
            OverviewItem overview = entity.getOverview();
            if (overview != null) {
               label = overview.summary;
            } else {
               label = null;
            }
         } else {
            label = ((KeyItem) entity.getItem()).label;
         }

         if (title != null && title.length() != 0) {
            FillItem fill = new FillItem();
            fill.focused = isFocused;
            fill.text = title;
            fill.id = entity.getId();
            String templateId = entity.templateId;
            ButtonGroup.INSTANCE.getClass();
            if (Equality.areEqual(templateId, FilterMode.CONTACT)) {
               fill.subtitle = label + " (" + ResourceHelper.getString(R.string.template_contact) + ')';
            } else {
               fill.subtitle = label;
            }

            fill.secure = true;
            FeatureFlags.INSTANCE.getClass();
            if (InlineSuggestionUtils.isInlineEnabled()) {
               fill.masked = title;
               fill.icon = InlineSuggestionUtils.createTintedIcon(R.drawable.ic_round_account_circle_24);
            }

            boolean result = false;
            for (String filterKey : (HashSet<String>) filterKeys) {
               KeyFlags.INSTANCE.getClass();
               // Kind 1 gets the title. Kind 2 gets the stored password, or the title in overview
               // mode. Keys of any other kind are skipped and do not mark the fill usable.
               int kind = KeyFlags.kindOf(filterKey);
               if (kind != 1) {
                  if (kind != 2) {
                     continue;
                  }
                  if (!isOverview) {
                     FieldValue fieldValue = new FieldValue(null);
                     fieldValue.value = ((KeyItem) entity.getItem()).password;
                     fill.putField(filterKey, fieldValue);
                  } else {
                     FieldValue fieldValue = new FieldValue(null);
                     fieldValue.value = title;
                     fill.putField(filterKey, fieldValue);
                  }
               } else {
                  FieldValue fieldValue = new FieldValue(null);
                  fieldValue.value = title;
                  fill.putField(filterKey, fieldValue);
               }
               result = true;
            }

            if (result) {
               return fill;
            }
         }
      }

      return null;
   }

   /**
    * Stores the values of a submitted fill as a new or updated entity. Nothing happens when the
    * fill has no fields or the mode is not 1 or 2. Throws if the package cannot be resolved when
    * its label is loaded.
    */
   public static void saveFill(String packageName, FillItem fillItem) throws PackageManager.NameNotFoundException {
      LinkedHashMap fields = fillItem.fields;
      if (fields.size() > 0) {
         KeyFlags keyFlags = KeyFlags.INSTANCE;
         ArrayList keys = new ArrayList<>(fields.keySet());
         keyFlags.getClass();
         int mode = KeyFlags.resolveMode(keys);
         KeyItem item = null;
         if (mode != 1) {
            if (mode == 2) {
               MutableRef cardNumber = new MutableRef();
               MutableRef expiryDay = new MutableRef();
               MutableRef expiryMonth = new MutableRef();
               MutableRef expiryYear = new MutableRef();
               MutableRef cvv = new MutableRef();
               FieldCollector collector = new FieldCollector(cardNumber, expiryYear, expiryMonth, expiryDay, cvv, 0);
               fields.forEach(new EntryConsumer(1, collector));
               CharSequence cardNumberText = (CharSequence) cardNumber.value;
               if (cardNumberText != null && cardNumberText.length() != 0) {
                  AccountStateHolder.INSTANCE.getClass();
                  AuthState accountState = AccountStateHolder.accountState;
                  // An existing card is found by its number alone, with no package filter.
                  KeyEntity entity = accountState.dao.findKeyEntity(2, (String) cardNumber.value, null);
                  if (entity != null) {
                     item = (KeyItem) entity.getItem();
                  }

                  if (entity != null && item != null) {
                     // An existing card is only updated when there is an expiry date or a security code
                     if (expiryYear.value == null || expiryMonth.value == null) {
                        CharSequence cvvText = (CharSequence) cvv.value;
                        if (cvvText == null || cvvText.length() == 0) {
                           return;
                        }
                     }
                  } else {
                     entity = new KeyEntity();
                     item = new KeyItem();
                     entity.keyItem = item;
                     ButtonGroup.INSTANCE.getClass();
                     entity.templateId = FilterMode.CREDIT_CARD;
                  }

                  TemplateRepository templateRepository = TemplateRepository.INSTANCE;
                  ButtonGroup.INSTANCE.getClass();
                  String templateId = FilterMode.CREDIT_CARD;
                  templateRepository.getClass();
                  // Without a card template, or without a "number" input in it, nothing is saved.
                  EncEntity templateEntity = TemplateRepository.findTemplate(templateId);
                  if (templateEntity != null) {
                     List templates = ((TemplateItem) templateEntity.getItem()).itemList;
                     List inputs = item.inputs;
                     if (inputs == null) {
                        inputs = new ArrayList<>();
                        item.inputs = inputs;
                     }

                     FieldHelper.INSTANCE.getClass();
                     InputItem numberInput = FieldHelper.findInput(templates, inputs, "number");
                     if (numberInput != null) {
                        numberInput.value = (String) cardNumber.value;
                        if (expiryYear.value != null && expiryMonth.value != null) {
                           InputItem expiryInput = FieldHelper.findInput(templates, inputs, "expiry_date");
                           if (expiryInput == null) {
                              // Returning here saves nothing, even though the number was already
                              // written to the in-memory input.
                              return;
                           }

                           // Starting from the stored expiry keeps its day and time when the form
                           // sends no day. The form month is set as Calendar MONTH directly, so it
                           // must be zero-based.
                           Calendar cal = Calendar.getInstance();
                           String storedExpiry = expiryInput.value;
                           if (storedExpiry != null) {
                              long ms = DateParser.parseMillis(storedExpiry);
                              if (ms > 0L) {
                                 cal.setTimeInMillis(ms);
                              }
                           }

                           cal.set(1, ((Number) expiryYear.value).intValue());
                           cal.set(2, ((Number) expiryMonth.value).intValue());
                           Object day = expiryDay.value;
                           if (day != null) {
                              cal.set(5, ((Number) day).intValue());
                           }

                           // Stored as decimal millisecond text.
                           expiryInput.value = String.valueOf(cal.getTimeInMillis());
                        }

                        CharSequence cvvText = (CharSequence) cvv.value;
                        if (cvvText != null && cvvText.length() != 0) {
                           InputItem codeInput = FieldHelper.findInput(templates, inputs, "security_code");
                           if (codeInput == null) {
                              return;
                           }
                           codeInput.value = (String) cvv.value;
                        }

                        // An existing label is kept, and only an empty one is filled from the app
                        // label. 128 is PackageManager.GET_META_DATA.
                        if (TextUtils.isEmpty(item.label)) {
                           item.label = MainApplication2.instance.getPackageManager().getApplicationInfo(packageName, 128).loadLabel(MainApplication2.instance.getPackageManager()).toString();
                           item.shortLabel = PinyinInitials.toInitials(20, item.label);
                        }

                        accountState.dao.save(entity).execute();
                        return;
                     }
                  }
               }
            }
         } else {
            MutableRef key = new MutableRef();
            MutableRef pw = new MutableRef();
            SingleFieldCollector collector = new SingleFieldCollector(0, key, pw);
            fields.forEach(new EntryConsumer(0, collector));
            if (key.value != null) {
               AccountStateHolder.INSTANCE.getClass();
               AuthState accountState = AccountStateHolder.accountState;
               // Logins are found by mode, key and package together.
               KeyEntity entity = accountState.dao.findKeyEntity(mode, (String) key.value, packageName);
               if (entity != null) {
                  item = (KeyItem) entity.getItem();
               }

               if (entity != null && item != null) {
                  // An existing login with no submitted password is left untouched.
                  if (pw.value == null) {
                     return;
                  }
               } else {
                  entity = new KeyEntity();
                  item = new KeyItem();
                  entity.keyItem = item;
                  // The primary key is set only on a new entity. An existing one keeps its own.
                  item.primaryKey = (String) key.value;
                  ButtonGroup.INSTANCE.getClass();
                  entity.templateId = FilterMode.LOGIN;
               }

               // Loaded every time, because it also names the associated app entry below.
               CharSequence appLabel = MainApplication2.instance.getPackageManager().getApplicationInfo(packageName, 128).loadLabel(MainApplication2.instance.getPackageManager());
               if (TextUtils.isEmpty(item.label)) {
                  item.label = appLabel.toString();
                  item.shortLabel = PinyinInitials.toInitials(20, item.label);
               }

               item.setDetail((String) pw.value);
               AssociatedApp app = new AssociatedApp();
               app.label = appLabel.toString();
               app.packageName = packageName;
               app.type = 1;
               List apps = item.apps;
               if (apps == null) {
                  apps = new ArrayList<>();
                  item.apps = apps;
               }

               // Duplicates are decided by AssociatedApp.equals. An equal entry is replaced in
               // place, otherwise the app is appended.
               int index = apps.indexOf(app);
               if (index == -1) {
                  apps.add(app);
               } else {
                  apps.set(index, app);
               }

               accountState.dao.save(entity).execute();
            }
         }
      }
   }
}
