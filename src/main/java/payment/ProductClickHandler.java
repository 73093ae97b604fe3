/*
 * Shows the payment products for an order and starts the payment form for the one the user picks.
 * onCreate records order values from the request bundle in a shared CheckoutData instance and
 * retains the fragment, so its fields survive activity recreation. onViewCreated sets up the
 * spinner, list and adapter. It then either starts the product request through the client or, when
 * the view is rebuilt, refills the adapter from products already held. onSelected forwards the
 * request, product, theme and signature tag to PaymentFormActivity, and onResume reapplies the
 * loading state to the current views.
 */
package payment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.products.PaymentProductsAdapter;
import compat.ActivityStarter;
import compat.TransitionOptions;
import content.ContextColors;
import decoration.SpacingItemDecoration;
import util.ElementPair;

import com.google.android.gms.internal.firebase_auth_api.ea_2;
import com.hipay.fullservice.core.client.AbstractClient;
import com.hipay.fullservice.core.client.a_2;
import com.hipay.fullservice.core.models.d;
import com.hipay.fullservice.core.monitoring.CheckoutData;
import com.hipay.fullservice.core.requests.order.OrderRelatedRequest;
import com.hipay.fullservice.core.requests.order.b_2;
import com.hipay.fullservice.screen.activity.PaymentFormActivity;
import com.dornero.valmerio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ProductClickHandler extends Fragment implements PaymentProductsAdapter.OnProductSelectedListener {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public boolean loading;
    /**
     * The instance is retained, so this list outlives the views, and onViewCreated reloads the
     * adapter from it.
     */
    public List<d> products;
    /**
     * This stays -1 until a product request is started; onAttach passes the stored value to the
     * client when one exists.
     */
    public int loaderId = -1;
    public a_2 client;
    public PaymentProductsAdapter adapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OrderRelatedRequest request = b_2.j(getArguments().getBundle("Payment_page_request"));

        CheckoutData data = new CheckoutData();
        // The new instance is stored in the static m. The following lines fill that shared
        // instance with values read from the request and with a new object stamped with the
        // current time.
        data.m = data;
        CheckoutData.m.e = request.g;
        CheckoutData.m.d = request.v.j;
        CheckoutData.m.f = request.f;
        CheckoutData.m.g = request.b;
        ea_2 firebase = new ea_2();
        firebase.l = new Date();
        CheckoutData.m.k = firebase;

        // Retaining the instance keeps products, client, loaderId and loading across activity
        // recreation, which the restore branch of onViewCreated and onResume depend on.
        setRetainInstance(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBar = view.findViewById(R.id.progress);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextColors.getColor(getActivity(), R.color.hpf_light)));
        recyclerView = view.findViewById(R.id.products);

        // The item decoration gets the spacing_nano dimension converted to whole pixels.
        int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_nano);

        recyclerView.g(new SpacingItemDecoration(spacing));

        adapter = new PaymentProductsAdapter(getActivity());
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // A null state means a fresh view, so products are requested. On a rebuilt view, a null or
        // empty products list leaves the adapter empty and no new request is made.
        if (savedInstanceState == null) {


            setLoading(true);

            b_2 request = b_2.j(getArguments().getBundle("Payment_page_request"));

            client = new a_2(getActivity());
            loaderId = AbstractClient.RequestLoaderId.PaymentProductsReqLoaderId.a();

            // The callback receives both this fragment and the request that was sent.
            client.b(request, new PaymentPageCallback(this, request));

        } else if (products != null && products.isEmpty() == false) {
            // The adapter's own list is cleared and refilled in place before notifyDataSetChanged,
            // so the list redraws from the retained products.
            ArrayList items = adapter.items;
            items.clear();
            items.addAll(products);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The progress bar and the list are never visible together: one is set to VISIBLE, the other
     * to GONE, and the flag records which.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        this.loading = loading;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The client exists only after a product request was started, so an attach before any
        // request skips this call.
        if (client != null) {
            client.g(loaderId);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_products, container, false);
    }

    @Override
    public final void onSelected(View productView, d product) {
        Bundle requestParams = getArguments().getBundle("Payment_page_request");
        Bundle theme = getArguments().getBundle("theme");
        String signatureTag = getArguments().getString("signature_tag");
        FragmentActivity activity = getActivity();
        // The shared-element setup runs only when the tapped row has a title view; a null
        // productView skips it.
        View img = productView != null ? productView.findViewById(R.id.payment_product_title) : null;

        if ( img != null ) {
            View decorView = activity.getWindow().getDecorView();
            View navigationBackground = decorView.findViewById(android.R.id.navigationBarBackground);

            // The pairs are the system navigation bar background under its own transition name,
            // when present, and the title view under the transition_toolbar name.
            ArrayList arrayList = new ArrayList<>(3);
            if (navigationBackground != null) {
                arrayList.add(new ElementPair(navigationBackground, navigationBackground.getTransitionName()));
            }
            if (img != null) {
                arrayList.addAll(Arrays.asList(new ElementPair[]{new ElementPair<>(img, activity.getString(R.string.transition_toolbar))}));
            }

            TransitionOptions.create(activity, (ElementPair[]) arrayList.toArray(new ElementPair[arrayList.size()])).toBundle();
        }

        int formMarker = PaymentFormActivity.p;
        // The form receives the request bundle from this fragment's arguments, the selected
        // product rebuilt into a bundle, and the theme and signature tag, under the same keys used
        // in those arguments.
        Intent intent = new Intent(activity, PaymentFormActivity.class);

        intent.putExtra("Payment_page_request", requestParams);

        intent.putExtra("Payment_product", new d.a_2(product).a());

        intent.putExtra("theme", theme);
        intent.putExtra("signature_tag", signatureTag);

        int startMarker = ActivityStarter.startMarker;
        // Request code 8960 labels this launch; onActivityResult here only defers to the
        // superclass.
        activity.startActivityForResult(intent, 8960, null);
    }

    @Override
    public final void onResume() {

        FragmentActivity activity = getActivity();

        // The postponed enter transition is released before the base onResume runs.
        activity.supportStartPostponedEnterTransition();

        super.onResume();
        // Reapplying the retained flag makes newly inflated views match the loading state after
        // recreation.
        setLoading(loading);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("isLoading", loading);
    }

}
