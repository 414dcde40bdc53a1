/*
 * Shows six event tiles and opens ActivityLive with the tapped tile's category as a string extra
 * under "key". onCreateView inflates the layout, binds each tile, attaches one click listener per
 * tile and returns the view. The six listeners differ only in the string they send.
 */
package com.galrevia.myfamily.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrevia.myfamily.R;
import com.galrevia.myfamily.activity.ActivityLive;

public class HomeFragment extends Fragment {

    /**
     * Bound in onCreateView and used only to attach the click listeners, so they have no meaning
     * before the view is created.
     */
    ImageView idmarige ,idbday, idoffice, idannivry, idparty,iddeath ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_myhome, null);
        idmarige = view.findViewById(R.id.idmarige);
        idbday = view.findViewById(R.id.idbday);
        idoffice = view.findViewById(R.id.idoffice);
        idannivry = view.findViewById(R.id.idannivry);
        idparty = view.findViewById(R.id.idparty);
        iddeath = view.findViewById(R.id.iddeath);


        // Each listener builds a new Intent from the hosting activity, so it must only fire while
        // the fragment is attached.
        idmarige.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The string is sent exactly as written, "Marrige", so any code that compares
                // against this extra must use the same spelling.
                startActivity(new Intent(getActivity(),ActivityLive.class).putExtra("key", "Marrige"));
            }
        });


        idbday.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                startActivity(new Intent(getActivity(),ActivityLive.class).putExtra("key", "Birthday"));
            }
        });

        idoffice.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                startActivity(new Intent(getActivity(),ActivityLive.class).putExtra("key", "Office"));
            }
        });

        idannivry.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                startActivity(new Intent(getActivity(),ActivityLive.class).putExtra("key", "Anniversary"));
            }
        });

        idparty.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                startActivity(new Intent(getActivity(),ActivityLive.class).putExtra("key", "Party"));
            }
        });

        iddeath.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                // Same pattern as the tiles above; only the category string "Death" differs.
                startActivity(new Intent(getActivity(),ActivityLive.class).putExtra("key", "Death"));
            }
        });


        return view;
    }
}
