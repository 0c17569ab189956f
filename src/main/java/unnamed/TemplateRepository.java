/*
 * Builds a fixed set of built-in record templates once, in the static initializer, and answers
 * lookups of a template or its title by key. Each preset is a TemplateEntity with colour, title
 * and icon resources plus an ordered list of TemplatePresetItem fields whose key, label resource
 * and type codes are set here. The presets go into an insertion-ordered map keyed by each entity's
 * display name, and a separate archive template is kept outside that map. Both lookup methods try
 * that preset map first and fall back to the template cache in the current account state's
 * settings.
 */
package unnamed;

import android.text.TextUtils;

import app.dalsatix.passstore.R;
import app.dalsatix.passstore.model.bean.TemplatePresetItem;
import app.dalsatix.passstore.model.database.table.TemplateEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

public final class TemplateRepository {
    /**
     * Singleton handle; every lookup below is static and needs no instance.
     */
    public static final TemplateRepository instance = new TemplateRepository();

    /**
     * Filled once in the static block in the order of the presets array, so iteration yields
     * account first and wifi last; keys come from getDisplayName(), and both lookup methods
     * compare their key argument against them.
     */
    public static final LinkedHashMap<String, TemplateEntity> presetsByKey;
    /**
     * Not in presetsByKey, so neither lookup method returns it from the preset map.
     */
    public static final TemplateEntity archiveTemplate;

    private TemplateRepository() {
    }

    static {
        new ListUtils();
        // Built but never registered in the preset map
        TemplateEntity generic = new TemplateEntity(TemplateIds.generic);
        generic.colorIndex = 0;

        TemplateEntity account = new TemplateEntity(TemplateIds.account);
        account.colorIndex = 1;
        account.titleResId = R.string.template_account;
        account.iconResId = R.drawable.twotone_account_circle_24;

        TemplateEntity bankCard = new TemplateEntity(TemplateIds.bankCard);
        bankCard.colorIndex = 3;
        bankCard.titleResId = R.string.template_bank_card;
        bankCard.iconResId = R.drawable.twotone_credit_card_24;

        // Among the bank card fields, card number, CVV and pin all use subType 3, and cardPassword
        // uses subType 1 like the wifi password below.
        TemplatePresetItem cardNumber = new TemplatePresetItem("number");
        cardNumber.transientInt = R.string.template_label_card_number;
        cardNumber.type = 0;
        cardNumber.subType = 3;

        TemplatePresetItem cardPassword = new TemplatePresetItem("password");
        cardPassword.transientInt = R.string.template_label_card_password;
        cardPassword.type = 0;
        cardPassword.subType = 1;

        TemplatePresetItem cardHolder = new TemplatePresetItem("holder");
        cardHolder.transientInt = R.string.template_label_card_holder;
        cardHolder.type = 0;
        cardHolder.subType = 2;

        TemplatePresetItem cardCvv = new TemplatePresetItem("security_code");
        cardCvv.transientInt = R.string.template_label_card_cvv;
        cardCvv.type = 0;
        cardCvv.subType = 3;

        // type is not set here or on zipOrPostCode, so both keep whatever default
        // TemplatePresetItem gives.
        TemplatePresetItem pin = new TemplatePresetItem("pin");
        pin.transientInt = R.string.template_label_card_pin;
        pin.subType = 3;

        TemplatePresetItem zipOrPostCode = new TemplatePresetItem("zipOrPostCode");
        zipOrPostCode.transientInt = R.string.template_label_card_zip_or_postal_code;
        zipOrPostCode.subType = 0;

        TemplatePresetItem cardAddress = new TemplatePresetItem("card_address");
        cardAddress.transientInt = R.string.template_label_card_address;
        cardAddress.type = 0;
        cardAddress.subType = 7;

        // Only type is set for the date items here and below (birthday, start and end dates), so
        // their subType stays at the item's default.
        TemplatePresetItem expiryDate = new TemplatePresetItem("expiry_date");
        expiryDate.transientInt = R.string.template_label_card_expiry_date;
        expiryDate.type = 1;

        // Shared remark field appended to every preset
        TemplatePresetItem remark = new TemplatePresetItem("remark");
        remark.type = 0;
        remark.subType = 8;
        remark.transientInt = R.string.template_label_remark;

        // Nine fields with remark last, the same position remark takes in each template list built
        // below.
        bankCard.setFields(ListUtils.toArrayList(
                cardNumber,
                cardPassword,
                cardHolder,
                cardCvv,
                pin,
                zipOrPostCode,
                cardAddress,
                expiryDate,
                remark
        ));

        TemplateEntity idCard = new TemplateEntity(TemplateIds.idCard);
        idCard.colorIndex = 4;
        idCard.titleResId = R.string.template_id_card;
        idCard.iconResId = R.drawable.twotone_identification_documents_24dp;

        // A separate object from the bank card's number item, though it has the same key, label
        // and codes.
        TemplatePresetItem id = new TemplatePresetItem("number");
        id.transientInt = R.string.template_label_card_number;
        id.type = 0;
        id.subType = 3;

        TemplatePresetItem name = new TemplatePresetItem("holder");
        name.type = 0;
        name.subType = 2;
        name.transientInt = R.string.template_label_name;

        TemplatePresetItem gender = new TemplatePresetItem("gender");
        gender.transientInt = R.string.template_label_gender;
        gender.type = 2;

        // Resolved once when the class loads, so AppContext.application must already be set before
        // this class is first used, and the options reflect the resource configuration at that
        // moment.
        String[] genderArray = AppContext.application.getResources().getStringArray(R.array.template_label_gender_values);

        // Copied into an ArrayList because Arrays.asList returns a fixed-size list; the copy can
        // grow or shrink.
        gender.valueList = new ArrayList<>(Arrays.asList(genderArray));

        TemplatePresetItem birthday = new TemplatePresetItem("birthday");
        birthday.transientInt = R.string.template_label_birthday;
        birthday.type = 1;

        TemplatePresetItem address = new TemplatePresetItem("address");
        address.transientInt = R.string.template_address;
        address.type = 0;
        address.subType = 7;

        TemplatePresetItem startDate = new TemplatePresetItem("start_date");
        startDate.transientInt = R.string.template_label_card_start_date;
        startDate.type = 1;

        // Same key as the bank card's expiry item but labelled as an end date.
        TemplatePresetItem expiryDate5 = new TemplatePresetItem("expiry_date");
        expiryDate5.transientInt = R.string.template_label_card_end_date;
        expiryDate5.type = 1;

        idCard.setFields(ListUtils.toArrayList(
                id,
                name,
                gender,
                birthday,
                address,
                startDate,
                expiryDate5,
                remark
        ));

        TemplateEntity note = new TemplateEntity(TemplateIds.note);
        note.colorIndex = 0;
        note.titleResId = R.string.template_note;
        note.iconResId = R.drawable.twotone_note_24;

        TemplatePresetItem desc = new TemplatePresetItem("desc");
        desc.type = 0;
        desc.subType = 0;
        desc.transientInt = R.string.template_label_desc;

        TemplatePresetItem content = new TemplatePresetItem("content");
        content.type = 0;
        content.subType = 8;
        content.transientInt = R.string.template_label_content;

        note.setFields(ListUtils.toArrayList(
               desc,
               content,
               remark
        ));

        // Named address2 because address already holds the ID card's address field; its title
        // reuses the template_address string that field uses as its label.
        TemplateEntity address2 = new TemplateEntity(TemplateIds.address);
        address2.colorIndex = 0;
        address2.titleResId = R.string.template_address;
        address2.iconResId = R.drawable.twotone_location_on_24;

        TemplatePresetItem nickname = new TemplatePresetItem("nickname");
        nickname.type = 0;
        nickname.subType = 2;
        nickname.transientInt = R.string.template_label_nick;

        TemplatePresetItem phone = new TemplatePresetItem("phone");
        phone.type = 0;
        phone.subType = 5;
        phone.transientInt = R.string.template_label_phone;

        TemplatePresetItem area = new TemplatePresetItem("area");
        area.type = 0;
        area.subType = 7;
        area.transientInt = R.string.template_label_area;

        TemplatePresetItem detail = new TemplatePresetItem("address_detail");
        detail.type = 0;
        detail.subType = 7;
        detail.transientInt = R.string.template_label_address_detail;

        // A fresh desc item with the same settings as the note's, not the same object.
        TemplatePresetItem desc8 = new TemplatePresetItem("desc");
        desc8.type = 0;
        desc8.subType = 0;
        desc8.transientInt = R.string.template_label_desc;

        address2.setFields(ListUtils.toArrayList(
                nickname,
                phone,
                area,
                detail,
                desc8,
                remark
        ));

        TemplateEntity people = new TemplateEntity(TemplateIds.contact);
        people.colorIndex = 0;
        people.titleResId = R.string.template_contact;
        people.iconResId = R.drawable.twotone_phone_24;

        TemplatePresetItem peopleNick = new TemplatePresetItem("nickname");
        peopleNick.type = 0;
        peopleNick.subType = 2;
        peopleNick.transientInt = R.string.template_label_nick;

        TemplatePresetItem peoplePhone = new TemplatePresetItem("phone");
        peoplePhone.type = 0;
        peoplePhone.subType = 5;
        peoplePhone.transientInt = R.string.template_label_phone;

        TemplatePresetItem email = new TemplatePresetItem("email");
        email.type = 0;
        email.subType = 4;
        email.transientInt = R.string.template_label_email;

        TemplatePresetItem personAddress = new TemplatePresetItem("address");
        personAddress.type = 0;
        personAddress.subType = 7;
        personAddress.transientInt = R.string.template_label_address;

        TemplatePresetItem relation = new TemplatePresetItem("relation");
        relation.type = 0;
        relation.subType = 0;
        relation.transientInt = R.string.template_label_relation;

        TemplatePresetItem work = new TemplatePresetItem("work");
        work.type = 0;
        work.subType = 0;
        work.transientInt = R.string.template_label_work;

        people.setFields(ListUtils.toArrayList(
                peopleNick,
                peoplePhone,
                email,
                personAddress,
                relation,
                work,
                remark
        ));

        TemplateEntity wifi = new TemplateEntity(TemplateIds.wifi);
        wifi.colorIndex = 5;
        wifi.titleResId = R.string.template_wifi;
        wifi.iconResId = R.drawable.twotone_wifi_24;

        TemplatePresetItem wifiName = new TemplatePresetItem("name");
        wifiName.transientInt = R.string.template_label_wifi_name;
        wifiName.type = 0;
        wifiName.subType = 0;

        TemplatePresetItem wifiPassword = new TemplatePresetItem("password");
        wifiPassword.transientInt = R.string.template_label_wifi_password;
        wifiPassword.type = 0;
        wifiPassword.subType = 1;

        wifi.setFields(ListUtils.toArrayList(
                wifiName,
                wifiPassword,
                remark
        ));

        // The generic template built above and the archive template built below are absent, so
        // presetsByKey holds seven entries unless display names collide.
        TemplateEntity[] presets = {
                account,
                bankCard,
                idCard,
                note,
                address2,
                people,
                wifi
        };

        // If two presets shared a display name, the later put would replace the earlier value but
        // keep the earlier slot in iteration order, since re-inserting an existing key leaves
        // LinkedHashMap order unchanged.
        LinkedHashMap<String, TemplateEntity> map = new LinkedHashMap<>();
        for (TemplateEntity preset : presets) {
            String key = preset.getDisplayName();
            map.put(key, preset);
        }
        presetsByKey = map;

        TemplateEntity archive = new TemplateEntity(TemplateIds.archive);
        // 100 lies outside the 0 to 5 range that the presets above use.
        archive.colorIndex = 100;
        archive.titleResId = R.string.template_archive;
        archive.iconResId = R.drawable.twotone_archive_24;

        archiveTemplate = archive;
    }

    /**
     * Presets win over cached templates with the same key. A null or empty key (a key saved without
     * template) means the account template. A key found nowhere yields whatever the cache returns
     * for it.
     */
    public static TemplateEntity findTemplate(String key) {
        if (TextUtils.isEmpty(key)) {
            key = TemplateIds.account;
        }
        TemplateEntity preset = presetsByKey.get(key);
        if (preset != null) {
            return preset;
        }
        // Reached only when no preset matches; the accountState, settings and templateCache chain
        // must be non-null here.
        return AccountStateHolder.accountState.settings.templateCache.templates.get(key);
    }

    /**
     * Unlike findTemplate, a null key gives null instead of the account template, and an empty key
     * is looked up as it is. For example findTemplateName("") checks "" in presetsByKey and then
     * the cache, while findTemplate("") looks up TemplateIds.account instead.
     */
    public static String findTemplateName(String key) {
        if (key == null) {
            return null;
        }
        TemplateEntity template = presetsByKey.get(key);
        if (template == null) {
            template = AccountStateHolder.accountState.settings.templateCache.templates.get(key);
        }
        // Null when neither the presets nor the cache hold the key, so callers must handle a
        // missing name.
        if (template == null) {
            return null;
        }
        return template.getTitle();
    }
}
