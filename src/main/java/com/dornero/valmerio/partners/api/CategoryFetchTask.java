/*
 * Fetches one of three JSON lists, lifestyle categories, the user's e-bons or cashback categories,
 * chosen by the int given to the constructor, and parses it with Gson into categories. The
 * constructor maps the type to an endpoint path and seeds categories with an empty array of the
 * matching element type. Readers therefore see an empty list until a fetch succeeds.
 * fetchCategories then runs the BaseApiTask sequence: configure, add both headers, read and parse,
 * setting failed when any step throws.
 */
package com.dornero.valmerio.partners.api;

import android.content.Context;
import android.util.Log;

import com.dornero.valmerio.partners.model.CashbackCategory;
import com.dornero.valmerio.partners.model.Ebon;
import com.dornero.valmerio.partners.model.LifestyleCategory;

public final class CategoryFetchTask extends BaseApiTask {
    // Request type
    public final int kind;

    // Result to async fill
    public Object[] categories = new LifestyleCategory[0];

    // Constructor
    public CategoryFetchTask(Context context, int type) {
        // Type 1 gives "/lifestyle_categories", type 2 gives "/user_ebons", and any other value
        // gives "/cashback_categories".
        super(context,
            type==TYPE_LIFESTYLE_CATEGORY ?
                "/lifestyle_categories" :
                type==TYPE_EBON     ?
                        "/user_ebons" :
                        "/cashback_categories" );
        kind = type;

        // The typed empty array lets callers cast categories to the element type they asked for
        // even when the fetch fails, e.g. (Ebon[]) categories for type 2.
        if (type==TYPE_EBON)
            categories = new Ebon[0];
        else if (type!=TYPE_LIFESTYLE_CATEGORY)
            categories = new CashbackCategory[0];
    }

    @Override
    public final Void doInBackground(String... params) {
        return fetchCategories();
    }

    public final Void fetchCategories() {
        String json = "";

        // Dispatch on kind: 1 parses LifestyleCategory[], 0 parses CashbackCategory[], and 2,
        // together with any unlisted value through default, parses Ebon[].
        switch(kind) {
            case TYPE_LIFESTYLE_CATEGORY:
                try  {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();
                    // readResponse returns the error body for a non-2xx status with failed set,
                    // and the parse below still runs on it, so callers should check failed before
                    // trusting categories.
                    if (!failed) {
                        // Getting the response output
                        json = readResponse();
                        // Converting to the "desired" type
                        categories = (LifestyleCategory[]) new com.google.gson.Gson().fromJson(json, LifestyleCategory[].class);
                    }
                } catch (Exception e) {
                    // Reached by network errors and Gson parse errors alike; categories keeps the
                    // array it held before.
                    failed = true;
                    e.printStackTrace();
                    Log.e(CategoryFetchTask.class.getName(), e.getMessage());
                    Log.e(CategoryFetchTask.class.getName(), json);
                }
                break;
            case TYPE_EBON:
            default:
                try  {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();
                    // Same sequence as the lifestyle branch, differing only in the target class.
                    if (!failed) {
                        // Getting the response output
                        json = readResponse();
                        // Converting to the "desired" type
                        categories = (Ebon[]) new com.google.gson.Gson().fromJson(json, Ebon[].class);
                    } else {
                        System.out.println(failed);
                    }
                } catch (Exception e) {
                    failed = true;
                    Log.e(CategoryFetchTask.class.getName(), e.getMessage());
                    Log.e(CategoryFetchTask.class.getName(), json);
                }
                break;
            case TYPE_CASHBACK_CATEGORY:
                try  {
                    // Executing the init, filling, and configuring the task
                    configureRequest();
                    addAuthHeader();
                    addApiKeyHeader();

                    // As in the other branches, a parse error jumps to the catch and leaves the
                    // seeded empty array in place.
                    if (!failed) {
                        // Getting the response output
                        json = readResponse();
                        // Converting to the "desired" type
                        categories = (CashbackCategory[]) new com.google.gson.Gson().fromJson(json, CashbackCategory[].class);
                    }

                } catch (Exception e) {
                    failed = true;
                    Log.e(CategoryFetchTask.class.getName(), e.getMessage());
                    Log.e(CategoryFetchTask.class.getName(), json);
                }
                break;
        }

        return null;
    }

    /**
     * Values for the constructor's type argument; both the path choice and the parse branch key
     * off them.
     */
    public final static int TYPE_CASHBACK_CATEGORY = 0;
    public final static int TYPE_LIFESTYLE_CATEGORY = 1;
    public final static int TYPE_EBON = 2;

}
