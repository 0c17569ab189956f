/*
 * Turns stored key entities into autofill suggestions, and stores submitted autofill values as
 * entities. buildFills queries the entities that match a request and passes each one to buildFill.
 * In mode 1, buildFill makes a login suggestion (title, account, password); in mode 2 it makes a
 * card suggestion (masked number, number, security code, expiry parts). saveFill goes the other
 * way: KeyFlags.resolveMode over the submitted hints picks the mode, and collectLogin or
 * collectCard gathers the values. An entity found by account or card number is then updated, or a
 * new one is created, and it is written through the key DAO. parseNumber and parseYear check
 * numeric input, and appLabel names apps.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.AssociatedApp;
import app.dalsatix.passstore.model.bean.AssociatedDomain;
import app.dalsatix.passstore.model.bean.InputItem;
import app.dalsatix.passstore.model.bean.KeyItem;
import app.dalsatix.passstore.model.bean.OverviewItem;
import app.dalsatix.passstore.model.database.table.KeyEntity;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class KeyFillBuilder {
   /**
    * Shared instance; every method here is static, so the class holds no per-instance state.
    */
   public static final KeyFillBuilder INSTANCE = new KeyFillBuilder();

   private KeyFillBuilder() {
   }

   /**
    * Returns null, never an empty list, when the request has no fields or when no entity yields a
    * suggestion with text. isOverview makes buildFill read each entity's overview data instead of
    * its full bean.
    */
   public static ArrayList<FillItem> buildFills(String pkg, String type, boolean isOverview, FillRequest fillRequest) {
      ArrayList fields = fillRequest.fields;
      HashSet requestedKeys = fillRequest.requestedKeys;
      if (!fields.isEmpty()) {
         ArrayList<FillItem> result = new ArrayList<>();
         KeyFlags.INSTANCE.getClass();
         // The mode derived from the requested keys drives both the query and buildFill, which
         // only builds suggestions for modes 1 and 2.
         int mode = KeyFlags.resolveMode(requestedKeys);
         boolean isKnownPackage = ResourceLookup.find(BaseApplication.instance, pkg) != null;

         // When the package is a browser and the page has a domain (type), the query gets a null
         // package, so keys match by the site alone and not by the browser.
         ArrayList<KeyEntity> entities = new KeyEntityQuery(isOverview, mode,
               isKnownPackage && type != null ? null : pkg, type, requestedKeys, fillRequest.queryFlags).run();

         // Each entity's own focused flag is passed on, and buildFill writes it back onto the
         // entity in mode 1.
         for (KeyEntity entity : entities) {
            boolean isFocused = entity.focused;
            INSTANCE.getClass();
            FillItem fillItem = buildFill(entity, isOverview, mode, fillRequest, isFocused);
            // Entities that yield no suggestion, or a suggestion without text, are dropped.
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
    * Builds one suggestion from an entity. It returns null for a null entity, for a mode other
    * than 1 or 2, for an empty title or card number, or for a non-card entity in mode 2. It also
    * returns null when no filter key adds a value. In mode 2 the suggestion is only returned if
    * the filter keys include creditCardNumber, so a form asking only for the expiry or the
    * security code gets null.
    */
   public static FillItem buildFill(KeyEntity entity, boolean isOverview, int mode, FillRequest fillRequest, boolean isFocused) {
      HashSet filterKeys = fillRequest.filterKeys;
      if (entity == null) {
         return null;
      }
      if (mode != 1) {
         if (mode == 2) {
            String templateId = entity.templateId;
            // Only entities on the card template become card suggestions; any other template falls
            // through to null.
            if (Intrinsics.areEqual(templateId, FilterMode.CREDIT_CARD)) {
               FieldHelper.INSTANCE.getClass();
               String number = FieldHelper.getFieldValue(isOverview, entity, "number");
               if (number != null && number.length() != 0) {
                  // The display text keeps only the last four digits: 1234567890123456 gives
                  // "************ 3456". A number of four or fewer characters, such as 123, is
                  // appended whole.
                  String maskedNumber = number.length() > 4
                        ? "************ ".concat(number.substring(number.length() - 4))
                        : "************ ".concat(number);

                  // In overview mode the subtitle is the overview summary, which may be null;
                  // otherwise FieldHelper derives it from the bean.
                  String subtitle;
                  if (isOverview) {
                     OverviewItem overview = entity.getOverview();
                     subtitle = overview != null ? overview.summary : null;
                  } else {
                     subtitle = FieldHelper.getSubtitle(entity.getBean());
                  }

                  FillItem fill = new FillItem();
                  fill.id = entity.getId();
                  fill.text = maskedNumber;
                  fill.subtitle = subtitle;
                  fill.secure = true;
                  // Inline suggestions get a shorter mask, for example "**** 3456", and a tinted
                  // card icon.
                  if (InlineSuggestionUtils.isInlineEnabled()) {
                     fill.masked = number.length() > 4
                           ? "**** ".concat(number.substring(number.length() - 4))
                           : "**** ".concat(number);
                     fill.icon = InlineSuggestionUtils.createTintedIcon(R.drawable.round_credit_card_24);
                  }

                  // expiryDate is parsed lazily and shared by every expiry key. result records
                  // whether the number field was filled.
                  Calendar expiryDate = null;
                  boolean result = false;
                  for (String filterKey : (HashSet<String>) filterKeys) {
                     switch (filterKey) {
                        case "creditCardSecurityCode": {
                           FieldHelper.INSTANCE.getClass();
                           List inputs = entity.getBean().inputItems;
                           // The security code is read from the full bean's inputs even in
                           // overview mode, and it is only added when it is non-empty.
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
                        // The four expiry hints leave the switch and reach the expiry code below;
                        // any other hint is skipped.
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
                        List inputs = entity.getBean().inputItems;
                        long ms = DateParser.parseMillis(FieldHelper.findValue("expiry_date", inputs));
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
                                 // A month list is only used when it has exactly 12 options, and
                                 // it is indexed by the zero-based Calendar month: March, which is
                                 // month 2, picks autofillOptions[2].
                                 if (autofillOptions != null && autofillOptions.length == 12) {
                                    int month = expiryDate.get(Calendar.MONTH);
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
                                    int day = expiryDate.get(Calendar.DAY_OF_MONTH);
                                    // A 31-entry list is indexed by the day minus one, so day 15
                                    // picks autofillOptions[14]. Any other list is searched for
                                    // the day as plain text, such as "15", and is skipped when
                                    // that text is absent.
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
                              // Clearing first leaves day 1 at midnight in the default time zone,
                              // so the value carries only the year and month. It is passed as
                              // milliseconds rather than as text.
                              calendar.clear();
                              int month = expiryDate.get(Calendar.MONTH);
                              calendar.set(Calendar.YEAR, expiryDate.get(Calendar.YEAR));
                              calendar.set(Calendar.MONTH, month);
                              fieldValue.timeMillis = calendar.getTimeInMillis();
                              fill.putField(filterKey, fieldValue);
                              break;
                           }
                           case "creditCardExpirationYear": {
                              List options = fillRequest.findOptions(filterKey);
                              if (options != null && !options.isEmpty()) {
                                 AutofillFieldInfo info = (AutofillFieldInfo) options.get(0);
                                 if (info.autofillOptions != null) {
                                    // The full year is matched as text, so a list that holds only
                                    // two-digit years never matches a year from 1000 onward.
                                    String year = String.valueOf(expiryDate.get(Calendar.YEAR));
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

                  // Without the number field the card suggestion is discarded, even if other
                  // fields were set.
                  if (result) {
                     return fill;
                  }
               }
            }
         }
      } else {
         // This writes the focused flag onto the entity itself, not only onto the suggestion.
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
            label = entity.getBean().title;
         }

         // An entity with no title yields no suggestion.
         if (title != null && title.length() != 0) {
            FillItem fill = new FillItem();
            fill.focused = isFocused;
            fill.text = title;
            fill.id = entity.getId();
            String templateId = entity.templateId;
            // Contact entities get the localized contact label appended to the subtitle in
            // parentheses.
            if (Intrinsics.areEqual(templateId, FilterMode.CONTACT)) {
               fill.subtitle = label + " (" + ResourceHelper.getString(R.string.template_contact) + ')';
            } else {
               fill.subtitle = label;
            }

            fill.secure = true;
            if (InlineSuggestionUtils.isInlineEnabled()) {
               fill.masked = title;
               fill.icon = InlineSuggestionUtils.createTintedIcon(R.drawable.ic_round_account_circle_24);
            }

            boolean result = false;
            // Kind 1 hints get the title. Kind 2 hints get the bean's password, or the title in
            // overview mode. Other kinds are skipped, and any kind 1 or kind 2 hint makes the
            // suggestion valid.
            for (String filterKey : (HashSet<String>) filterKeys) {
               KeyFlags.INSTANCE.getClass();
               int kind = KeyFlags.kindOf(filterKey);
               if (kind != 1) {
                  if (kind != 2) {
                     continue;
                  }
                  if (!isOverview) {
                     FieldValue fieldValue = new FieldValue(null);
                     fieldValue.value = entity.getBean().password;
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
    * fill has no fields or the mode is not 1 or 2. webDomain is the page's domain when a browser
    * submitted the form (the login then belongs to that site, not to the browser), else null. An
    * app whose label cannot be read is named by its package.
    */
   public static void saveFill(String packageName, String webDomain, FillItem fillItem) {
      LinkedHashMap fields = fillItem.fields;
      if (fields.size() > 0) {
         KeyFlags keyFlags = KeyFlags.INSTANCE;
         // The hints are copied into a list so that resolveMode sees exactly the keys the fill
         // submitted.
         ArrayList keys = new ArrayList<>(fields.keySet());
         keyFlags.getClass();
         int mode = KeyFlags.resolveMode(keys);
         KeyItem item = null;
         if (mode != 1) {
            if (mode == 2) {
               Ref.ObjectRef cardNumber = new Ref.ObjectRef();
               Ref.ObjectRef expiryDay = new Ref.ObjectRef();
               Ref.ObjectRef expiryMonth = new Ref.ObjectRef();
               Ref.ObjectRef expiryYear = new Ref.ObjectRef();
               Ref.ObjectRef cvv = new Ref.ObjectRef();
               // The Ref holders let the lambda hand values back, because captured locals cannot
               // be reassigned. After collection the expiry refs hold Integers, with the month
               // zero-based.
               fields.forEach((hint, value) -> collectCard((String) hint, (FieldValue) value, cardNumber, expiryYear, expiryMonth, expiryDay, cvv));
               CharSequence cardNumberText = (CharSequence) cardNumber.element;
               // Without a card number nothing is saved.
               if (cardNumberText != null && cardNumberText.length() != 0) {
                  // Cards are looked up by number alone, with no package or site, so the match
                  // does not depend on which app or site submitted the card.
                  KeyEntity entity = KeyEntityQuery.findKeyEntity(2, (String) cardNumber.element, null, null);
                  if (entity != null) {
                     item = entity.getBean();
                  }

                  if (entity != null && item != null) {
                     // An existing card is only updated when there is an expiry date or a security code
                     if (expiryYear.element == null || expiryMonth.element == null) {
                        CharSequence cvvText = (CharSequence) cvv.element;
                        if (cvvText == null || cvvText.length() == 0) {
                           return;
                        }
                     }
                  } else {
                     // A new entry starts with an empty bean on the card template; its title is
                     // filled further down.
                     entity = new KeyEntity();
                     item = new KeyItem();
                     entity.setBean(item);
                     entity.templateId = FilterMode.CREDIT_CARD;
                  }

                  // No template list is passed: FieldHelper adds a missing input of the card
                  // template by its preset id.
                  List templates = null;
                  List inputs = item.inputItems;
                  // A missing input list is created and stored on the bean, so that any input
                  // FieldHelper adds ends up in the saved bean.
                  if (inputs == null) {
                     inputs = new ArrayList<>();
                     item.inputItems = inputs;
                  }

                  FieldHelper.INSTANCE.getClass();
                  InputItem numberInput = FieldHelper.findInput(templates, inputs, "number");
                  // With no number input, nothing is saved.
                  if (numberInput != null) {
                     numberInput.value = (String) cardNumber.element;
                     // The expiry is only written when both the year and the month are known.
                     // Without an expiry input the method returns without saving.
                     if (expiryYear.element != null && expiryMonth.element != null) {
                        InputItem expiryInput = FieldHelper.findInput(templates, inputs, "expiry_date");
                        if (expiryInput == null) {
                           return;
                        }

                        // The calendar starts from now, or from the stored expiry when that parses
                        // to a positive time, so its day and time of day carry over.
                        Calendar cal = Calendar.getInstance();
                        String storedExpiry = expiryInput.value;
                        if (storedExpiry != null) {
                           long ms = DateParser.parseMillis(storedExpiry);
                           if (ms > 0L) {
                              cal.setTimeInMillis(ms);
                           }
                        }

                        int keptDay = cal.get(Calendar.DAY_OF_MONTH);
                        // Day 1 is set before the year and month so that getActualMaximum reports
                        // the new month's length. For example, a kept day 31 with month 1
                        // (February) in a non-leap year becomes 28.
                        cal.set(Calendar.DAY_OF_MONTH, 1);
                        cal.set(Calendar.YEAR, ((Number) expiryYear.element).intValue());
                        cal.set(Calendar.MONTH, ((Number) expiryMonth.element).intValue());
                        Object day = expiryDay.element;
                        if (day != null) {
                           cal.set(Calendar.DAY_OF_MONTH, ((Number) day).intValue());
                        } else {
                           cal.set(Calendar.DAY_OF_MONTH, Math.min(keptDay, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        }

                        // Stored as the epoch milliseconds in decimal text.
                        expiryInput.value = String.valueOf(cal.getTimeInMillis());
                     }

                     CharSequence cvvText = (CharSequence) cvv.element;
                     // A submitted code needs a security code input; without one, nothing is
                     // saved.
                     if (cvvText != null && cvvText.length() != 0) {
                        InputItem codeInput = FieldHelper.findInput(templates, inputs, "security_code");
                        if (codeInput == null) {
                           return;
                        }
                        codeInput.value = (String) cvv.element;
                     }

                     // An existing label is kept, and only an empty one is filled from the
                     // site, or else the app label.
                     if (TextUtils.isEmpty(item.title)) {
                        item.title = webDomain != null ? webDomain : appLabel(packageName);
                     }

                     // Card entries are saved without any app or domain link.
                     DatabaseProvider.getDatabase().keyDao().save(entity);
                     return;
                  }
               }
            }
         } else {
            Ref.ObjectRef key = new Ref.ObjectRef();
            Ref.ObjectRef pw = new Ref.ObjectRef();
            fields.forEach((hint, value) -> collectLogin((String) hint, (FieldValue) value, key, pw));
            // Without an account value, nothing is saved.
            if (key.element != null) {
               // Logins are found by key together with the site, or else the package.
               KeyEntity entity = KeyEntityQuery.findKeyEntity(mode, (String) key.element, packageName, webDomain);
               if (entity != null) {
                  item = entity.getBean();
               }

               if (entity != null && item != null) {
                  // An existing login with no submitted password is left unchanged.
                  if (pw.element == null) {
                     return;
                  }
               } else {
                  entity = new KeyEntity();
                  item = new KeyItem();
                  entity.setBean(item);
                  // The account is set only on a new entity. An existing one keeps its own.
                  item.username = (String) key.element;
                  entity.templateId = FilterMode.LOGIN;
               }

               // appLabel gives the package name when the app cannot be found. The result names an
               // empty title for app logins and the app entry below.
               CharSequence appLabel = appLabel(packageName);
               if (TextUtils.isEmpty(item.title)) {
                  item.title = webDomain != null ? webDomain : appLabel.toString();
               }

               // The submitted password replaces the stored one; for a new entry it may be null.
               item.setPassword((String) pw.element);
               if (webDomain != null) {
                  // A site's login is tied to the site; the browser is no app of the key.
                  AssociatedDomain site = new AssociatedDomain();
                  // The domain is stored as an https scheme with the bare host. It is only added
                  // when the list holds no entry equal to it under AssociatedDomain.equals.
                  site.scheme = "https";
                  site.host = webDomain;
                  List domains = item.domains;
                  if (domains == null) {
                     domains = new ArrayList<>();
                     item.domains = domains;
                  }
                  if (!domains.contains(site)) {
                     domains.add(site);
                  }
                  DatabaseProvider.getDatabase().keyDao().save(entity);
                  return;
               }
               // Logins from apps record the app. An entry equal under AssociatedApp.equals is
               // replaced, so its label is refreshed; otherwise the app is appended.
               AssociatedApp app = new AssociatedApp();
               app.name = appLabel.toString();
               app.packageName = packageName;
               app.platform = 1;
               List apps = item.apps;
               if (apps == null) {
                  apps = new ArrayList<>();
                  item.apps = apps;
               }

               int index = apps.indexOf(app);
               if (index == -1) {
                  apps.add(app);
               } else {
                  apps.set(index, app);
               }

               DatabaseProvider.getDatabase().keyDao().save(entity);
            }
         }
      }
   }

   /**
    * The app's label; its package name when the app cannot be seen. 128 is
    * PackageManager.GET_META_DATA.
    */
   public static String appLabel(String packageName) {
      PackageManager pm = BaseApplication.instance.getPackageManager();
      try {
         return pm.getApplicationInfo(packageName, 128).loadLabel(pm).toString();
      } catch (PackageManager.NameNotFoundException e) {
         return packageName;
      }
   }

   /**
    * A login's values: the first account field (kind 1) gives the key, the first password field
    * the password.
    */
   private static void collectLogin(String hint, FieldValue value, Ref.ObjectRef key, Ref.ObjectRef pw) {
      // Empty values never claim a slot, so a later non-empty field of the same kind can still
      // fill it. Kinds other than 1 and 2 are ignored.
      String text = value != null ? value.value : null;
      if (text == null || text.length() == 0) {
         return;
      }
      int kind = KeyFlags.kindOf(hint);
      if (kind == 1 && key.element == null) {
         key.element = text;
      } else if (kind == 2 && pw.element == null) {
         pw.element = text;
      }
   }

   /**
    * A card's values: the number without spaces or dashes, the security code, and the expiry as
    * Integers (the month zero-based, a two-digit year in 2000-2099) from the date field or the
    * separate ones.
    */
   private static void collectCard(String hint, FieldValue value, Ref.ObjectRef cardNumber, Ref.ObjectRef expiryYear,
                                   Ref.ObjectRef expiryMonth, Ref.ObjectRef expiryDay, Ref.ObjectRef cvv) {
      if (value == null) {
         return;
      }
      // The text may be null when the value carries only timeMillis or a list index.
      String text = value.value != null ? value.value.trim() : null;
      switch (hint) {
         case "creditCardNumber":
            if (text != null && text.length() != 0) {
               // For example, "1234 5678-9012" becomes "123456789012".
               cardNumber.element = text.replaceAll("[\\s-]", "");
            }
            break;
         case "creditCardSecurityCode":
            if (text != null && text.length() != 0) {
               cvv.element = text;
            }
            break;
         case "creditCardExpirationDate":
            // A date value in milliseconds wins over any text, and its day is not used.
            if (value.timeMillis > 0L) {
               Calendar cal = Calendar.getInstance();
               cal.setTimeInMillis(value.timeMillis);
               expiryYear.element = cal.get(Calendar.YEAR);
               expiryMonth.element = cal.get(Calendar.MONTH);
            } else if (text != null) {
               // "MM/yy", "MM/yyyy" or "MM-yy"
               String[] parts = text.split("\\s*[/-]\\s*");
               // For example, "12 / 30" splits into "12" and "30", giving month 11 and year 2030.
               // Anything other than two valid parts is ignored.
               if (parts.length == 2) {
                  Integer month = parseNumber(parts[0], 1, 12);
                  Integer year = parseYear(parts[1]);
                  if (month != null && year != null) {
                     expiryMonth.element = month - 1;
                     expiryYear.element = year;
                  }
               }
            }
            break;
         case "creditCardExpirationMonth": {
            // A month is first read as a number from 1 to 12. Failing that, it is matched
            // case-insensitively against the full or short month names of the default locale. Only
            // when there is no text at all is the list index from 0 to 11 used.
            Integer month = text != null ? parseNumber(text, 1, 12) : null;
            if (month != null) {
               expiryMonth.element = month - 1;
            } else if (text != null) {
               String[][] names = {DateFormatSymbols.getInstance().getMonths(), DateFormatSymbols.getInstance().getShortMonths()};
               for (String[] list : names) {
                  for (int i = 0; i < 12; i++) {
                     if (text.equalsIgnoreCase(list[i])) {
                        expiryMonth.element = i;
                     }
                  }
               }
            } else if (value.listIndex >= 0 && value.listIndex < 12) {
               expiryMonth.element = value.listIndex;
            }
            break;
         }
         case "creditCardExpirationYear": {
            // Year and day values outside their ranges are dropped rather than clamped.
            Integer year = text != null ? parseYear(text) : null;
            if (year != null) {
               expiryYear.element = year;
            }
            break;
         }
         case "creditCardExpirationDay": {
            Integer day = text != null ? parseNumber(text, 1, 31) : null;
            if (day != null) {
               expiryDay.element = day;
            }
            break;
         }
         default:
            break;
      }
   }

   /**
    * Years 0 to 99 become 2000 to 2099, years 100 to 1899 are rejected, and years 1900 to 9999 are
    * kept: "7" gives 2007, and "1850" gives null.
    */
   private static Integer parseYear(String text) {
      Integer year = parseNumber(text, 0, 9999);
      if (year == null) {
         return null;
      }
      if (year < 100) {
         return 2000 + year;
      }
      return year >= 1900 ? year : null;
   }

   /**
    * Returns null for text that is not an integer or that lies outside min..max inclusive, for
    * example "13" for a month range of 1..12. The text must not be null.
    */
   private static Integer parseNumber(String text, int min, int max) {
      try {
         int n = Integer.parseInt(text.trim());
         return n >= min && n <= max ? n : null;
      } catch (NumberFormatException e) {
         return null;
      }
   }
}
