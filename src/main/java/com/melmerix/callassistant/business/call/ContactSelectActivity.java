/*
 * Lets the user pick phone contacts from an alphabetical list with a letter index bar. onCreate
 * sets up the list, its decorations and the index bar, then asks for contacts permission; the
 * callback is given this activity, and loadContacts fills the adapter, restores earlier selections
 * and builds the index entries from the header rows. The adapter reports selection changes through
 * onSelectionChanged, which shows a confirm bar with the count and keeps space at the list's
 * bottom for it. A touch anywhere outside the fast-scroll hint hides that hint.
 */
package com.melmerix.callassistant.business.call;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.adapter.ContactAdapter;
import com.melmerix.callassistant.business.call.adapter.SelectionListener;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.model.Typed;
import com.melmerix.callassistant.business.call.model.ValueModel;
import com.melmerix.callassistant.business.call.view.BottomSpaceDecoration;
import com.melmerix.callassistant.business.call.view.IndexBarEntry;
import com.melmerix.callassistant.business.call.view.ContactFastScrollerHint;
import com.melmerix.callassistant.business.call.view.DividerDecoration;
import com.melmerix.callassistant.business.call.view.SlideBarIconFontView;
import com.melmerix.callassistant.util.ContactUtils;
import com.melmerix.callassistant.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 联系人选择页面
 */
public class ContactSelectActivity extends BaseActivity implements SelectionListener {

    RecyclerView contactList;
    ContactAdapter contactAdapter;
    ContactFastScrollerHint fastScroller;
    private SlideBarIconFontView slideBar;
    private TextView confirmView;

    /**
     * Contacts chosen before; loadContacts hands them to the adapter after the items are set, so
     * they show as already selected.
     */
    ArrayList<ContactModel> selectedContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);
        showTitle("选择联系人");

        contactList = findViewById(R.id.cs_contact_rv);
        contactList.setLayoutManager(new LinearLayoutManager(this));
        contactAdapter = new ContactAdapter();
        contactAdapter.setSelectionListener(this);
        contactList.setAdapter(contactAdapter);

        DividerDecoration dividerDecoration = new DividerDecoration(this);
        contactList.addItemDecoration(dividerDecoration);
        // Created once and only added to the list while at least one contact is selected.
        hintDecoration = new BottomSpaceDecoration();

        fastScroller = findViewById(R.id.cs_contact_fast_scroller);
        slideBar = findViewById(R.id.slide_bar);
        slideBar.setOnIndexListener(new LetterSelectListener(this));

        confirmView = findViewById(R.id.cs_contact_confirm_tv);
        confirmView.setOnClickListener(new ConfirmSelectClickListener(this));
        permissionHelper.requestContactsPermission(new ContactSelectCallback(this));
    }

    /**
     * Only rows of type 1 are section headers (ValueModel); each becomes one index bar entry in
     * list order, drawn at 14 dp.
     */
    private void buildSectionItems(List<Typed> items) {
        List<IndexBarEntry> indexes = new ArrayList<>();
        for (Typed item : items) {
            if (item.getType() == 1) {
                final ValueModel valueModel = (ValueModel) item;
                final IndexBarEntry displayInfo = new IndexBarEntry();
                displayInfo.setText(valueModel.getValue());
                displayInfo.setFontSize(DimenUtils.dpToPx(14));
                indexes.add(displayInfo);
            }
        }
        slideBar.setIndexes(indexes);
    }

    private BottomSpaceDecoration hintDecoration;
    @Override
    public final void onSelectionChanged(Set<ContactModel> contacts) {
        // The bottom space is there once, and only while the confirm bar shows.
        contactList.removeItemDecoration(hintDecoration);
        if (contacts != null && contacts.size() > 0) {
            confirmView.setVisibility(View.VISIBLE);
            // Locale.CHINA fixes the number format; with three contacts selected the label reads
            // "确认选择(3)".
            confirmView.setText(String.format(Locale.CHINA, "确认选择(%d)", contacts.size()));
            contactList.addItemDecoration(hintDecoration);
        } else {
            confirmView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down outside the fast-scroll hint, the hint is hidden; the touch is still
        // passed on below, so the list handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !viewContainsTouch(fastScroller, ev)
                && fastScroller != null) {
            fastScroller.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, edges included.
     * Example: a view at (100, 200) sized 50×40 contains a touch at (150, 240) but not one at
     * (151, 240).
     */
    public boolean viewContainsTouch(View view, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        int[] viewRect = new int[2];
        view.getLocationOnScreen(viewRect);
        int viewX = viewRect[0];
        int viewY = viewRect[1];
        int viewW = view.getWidth();
        int viewH = view.getHeight();
        return (x >= viewX && x <= viewX + viewW && y >= viewY && y <= viewY + viewH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the phone contacts sorted by sort key and inserts an index header before each new initial.
     */
    static void loadContacts(ContactSelectActivity activity) {
        List<Typed> items = new ArrayList<>();
        SystemClock.uptimeMillis();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = {"contact_id", "display_name", "data1", "sort_key"};
        // The query returns one row per phone number, sorted by sort_key with localized collation,
        // then by contact_id.
        // Rows of one contact and names with the same initial therefore come next to each other.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, "sort_key COLLATE LOCALIZED asc, contact_id asc");
        // An empty or null cursor leaves items empty, so the adapter and the index bar are cleared
        // rather than left with old data.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int lastContactId = -1;
            String lastIndex = "";
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int contactId = cursor.getInt(0);
                String name = cursor.getString(1);
                String number = cursor.getString(2);
                // Rows without a number are skipped whole: they add no header and do not advance
                // lastContactId.
                if (number == null) {
                    continue;
                }
                number = number.trim();
                String index = String.valueOf(ContactUtils.getSortLetter(name));
                ContactModel model = new ContactModel(contactId, name, index, number);
                // A header is added whenever the initial changes. Example: rows Ann(5), Ann(5),
                // Bob(7) give [A, Ann, B, Bob]; the second Ann row adds neither a header nor a
                // row.
                if (!TextUtils.isEmpty(index) && !TextUtils.equals(lastIndex, index)) {
                    ValueModel header = new ValueModel();
                    header.setValue(index);
                    items.add(header);
                    lastIndex = index;
                }
                // a contact with several numbers is listed once
                if (contactId != lastContactId) {
                    items.add(model);
                    lastContactId = contactId;
                }
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        SystemClock.uptimeMillis();
        // Items are set before selections are restored, so the selections can refer to rows
        // already in the adapter.
        activity.contactAdapter.setItems(items);
        activity.contactAdapter.addSelections(activity.selectedContacts);
        activity.buildSectionItems(items);
    }
}
