package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * One class covers six requests, selected by caseIndex: 0 bindEmail (POST), 1 changeEmail (PUT), 2
 * freeTrial (POST), 3 bindGP (POST), 4 restore (POST). Any other value builds orders/create
 * (POST).
 */
public final class SubscriptionRequestBuilder implements ErrorCallback {
    public final SuspendFunctionHost config;
    public final Map params;

    /**
     * params may be null, in which case the request gets an empty form body.
     */
    public SubscriptionRequestBuilder(SuspendFunctionHost remoteConfig, Map map, int i) {
        this.caseIndex = i;
        this.config = remoteConfig;
        this.params = map;
    }


    public final int caseIndex;

    /**
     * obj must be a Request. Every branch sets the method, URL, form Content-Type header and
     * FormBody, then returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        if (caseIndex == 0) {
            Request request = (Request) obj;
            RequestMethod.Companion.getClass();
            request.method = RequestMethodParser.parse("POST");

            // The path is appended to baseUrl as plain text, so baseUrl must end with a slash.
            // Example: "api/" becomes "api/v1/subscriptions/bindEmail".
            UrlBuilders.takeFrom(request.url, config.baseUrl + "v1/subscriptions/bindEmail");
            UnitValue unit = UnitValue.INSTANCE;
            request.headers.append("Content-Type", "application/x-www-form-urlencoded");

            FormParamsCompanion companion = FormParams.Companion;
            FormParamsBuilder builder = ParamsFactory.newBuilder();
            Map map = params;

            if (map != null) {
                // Keys and values are cast to String, so any other type throws ClassCastException.
                // Entries with null values are left out of the form.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (((String) entry.getValue()) != null) {
                        builder.add((String) entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            FormParams formParams = builder.build();
            request.body = new FormBody(formParams);
            request.setBodyType(null);
            return UnitValue.INSTANCE;

        } else if (caseIndex == 1) {
            Request request2 = (Request) obj;
            RequestMethod.Companion.getClass();
            // This is the only branch that uses PUT; the others all use POST.
            request2.method = RequestMethodParser.parse("PUT");

            UrlBuilders.takeFrom(request2.url, config.baseUrl + "v1/subscriptions/changeEmail");
            UnitValue unit2 = UnitValue.INSTANCE;
            request2.headers.append("Content-Type", "application/x-www-form-urlencoded");

            FormParamsCompanion companion2 = FormParams.Companion;
            FormParamsBuilder builder2 = ParamsFactory.newBuilder();
            Map map2 = params;


            if (map2 != null) {
                for (Map.Entry entry2 : (Set<Map.Entry>) map2.entrySet()) {
                    if (((String) entry2.getValue()) != null) {
                        builder2.add((String) entry2.getKey(), String.valueOf(entry2.getValue()));
                    }
                }
            }
            FormParams formParams2 = builder2.build();
            request2.body = new FormBody(formParams2);
            request2.setBodyType(null);
            return UnitValue.INSTANCE;

        } else if (caseIndex == 2) {
            Request request3 = (Request) obj;
            RequestMethod.Companion.getClass();
            request3.method = RequestMethodParser.parse("POST");

            UrlBuilders.takeFrom(request3.url, config.baseUrl + "v1/subscriptions/freeTrial");
            UnitValue unit3 = UnitValue.INSTANCE;
            request3.headers.append("Content-Type", "application/x-www-form-urlencoded");

            FormParamsCompanion companion3 = FormParams.Companion;
            FormParamsBuilder builder3 = ParamsFactory.newBuilder();
            Map map3 = params;


            if (map3 != null) {
                for (Map.Entry entry3 : (Set<Map.Entry>) map3.entrySet()) {
                    if (((String) entry3.getValue()) != null) {
                        builder3.add((String) entry3.getKey(), String.valueOf(entry3.getValue()));
                    }
                }
            }
            FormParams formParams3 = builder3.build();
            request3.body = new FormBody(formParams3);
            request3.setBodyType(null);
            return UnitValue.INSTANCE;

        } else if (caseIndex == 3) {
            Request request4 = (Request) obj;
            RequestMethod.Companion.getClass();
            request4.method = RequestMethodParser.parse("POST");

            UrlBuilders.takeFrom(request4.url, config.baseUrl + "v1/subscriptions/bindGP");
            UnitValue unit4 = UnitValue.INSTANCE;
            request4.headers.append("Content-Type", "application/x-www-form-urlencoded");

            FormParamsCompanion companion4 = FormParams.Companion;
            FormParamsBuilder builder4 = ParamsFactory.newBuilder();
            Map map4 = params;


            if (map4 != null) {
                for (Map.Entry entry4 : (Set<Map.Entry>) map4.entrySet()) {
                    if (((String) entry4.getValue()) != null) {
                        builder4.add((String) entry4.getKey(), String.valueOf(entry4.getValue()));
                    }
                }
            }
            FormParams formParams4 = builder4.build();
            request4.body = new FormBody(formParams4);
            request4.setBodyType(null);
            return UnitValue.INSTANCE;

        } else if (caseIndex == 4) {
            Request request5 = (Request) obj;
            RequestMethod.Companion.getClass();
            request5.method = RequestMethodParser.parse("POST");

            UrlBuilders.takeFrom(request5.url, config.baseUrl + "v1/subscriptions/restore");
            UnitValue unit5 = UnitValue.INSTANCE;
            request5.headers.append("Content-Type", "application/x-www-form-urlencoded");

            FormParamsCompanion companion5 = FormParams.Companion;
            FormParamsBuilder builder5 = ParamsFactory.newBuilder();
            Map map5 = params;


            if (map5 != null) {
                for (Map.Entry entry5 : (Set<Map.Entry>) map5.entrySet()) {
                    if (((String) entry5.getValue()) != null) {
                        builder5.add((String) entry5.getKey(), String.valueOf(entry5.getValue()));
                    }
                }
            }
            FormParams formParams5 = builder5.build();
            request5.body = new FormBody(formParams5);
            request5.setBodyType(null);
            return UnitValue.INSTANCE;

        } else {
            // Reached for every caseIndex outside 0 to 4, including negative values.
            Request request6 = (Request) obj;
            RequestMethod.Companion.getClass();
            request6.method = RequestMethodParser.parse("POST");

            UrlBuilders.takeFrom(request6.url, config.baseUrl + "v1/orders/create");
            UnitValue unit6 = UnitValue.INSTANCE;
            request6.headers.append("Content-Type", "application/x-www-form-urlencoded");

            FormParamsCompanion companion6 = FormParams.Companion;
            FormParamsBuilder builder6 = ParamsFactory.newBuilder();
            Map map6 = params;

            if (map6 != null) {
                for (Map.Entry entry6 : (Set<Map.Entry>) map6.entrySet()) {
                    if (((String) entry6.getValue()) != null) {
                        builder6.add((String) entry6.getKey(), String.valueOf(entry6.getValue()));
                    }
                }
            }
            FormParams formParams6 = builder6.build();
            request6.body = new FormBody(formParams6);
            request6.setBodyType(null);
            return UnitValue.INSTANCE;
        }
    }
}
