/*
 * A DialogFragment whose Builder collects title, message, button texts and listeners, then passes
 * itself as a Serializable argument. onCreate copies the builder's fields into the fragment and
 * clears the arguments. onCreateView fills two ViewStubs: it picks a titled or untitled content
 * layout and a one- or two-button layout from how many listeners are set. onViewCreated then sets
 * the texts and attaches FragmentPositiveListener and FragmentNegativeListener.
 */
package com.privevia.assemble.views.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.privevia.assemble.LayoutIds;
import com.privevia.assemble.ResourceIds;

import java.io.Serializable;

/**
 * 备注：适用于Fragment的Dialog
 */
public class FragmentDialog  extends DialogFragment {
	public final static String TAG = "com.privevia.assemble.views.dialog.FragmentDialog";
	
	private String title, message;
	private String positiveText, negativeText;
	DialogButtonListener positiveListener, negativeListener;
	
	private View contentView;
	private ViewStub contentStub, buttonStub;
	private TextView titleView, messageView;
	private Button positiveButton, negativeButton;
	

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The key "builder" must match the one used in Builder.create.
		FragmentDialog.Builder builder = (Builder) getArguments().getSerializable("builder");
		if(builder!=null) {
			title = builder.title;
			message = builder.message;
			positiveText = builder.positiveText;
			positiveListener = builder.positiveListener;
			negativeText = builder.negativeText;
			negativeListener = builder.negativeListener;
		}
		
		// Clearing the arguments means the builder is read only once. A later onCreate finds none,
		// and the null check above then leaves every field null.
		getArguments().clear();
		
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		Dialog dialog = getDialog();
		// Dropping the window title leaves only the inflated layout visible.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    contentView = inflater.inflate(LayoutIds.fragmentDialog, null);
		contentStub = contentView.findViewById(ResourceIds.contentStub);
		buttonStub = contentView.findViewById(ResourceIds.buttonStub);
		
		// An empty or null title selects the untitled content layout.
		int contentId = TextUtils.isEmpty(title) ?
			LayoutIds.fragmentContent : LayoutIds.fragmentTitledContent;
		contentStub.setLayoutResource(contentId);
		
		// 根据按钮监听的个数选择按钮布局
		int buttonId = 0;
		// Only one listener set selects the one-button layout. With neither set, buttonId stays 0
		// and the stub keeps the layout resource it already has.
		if(positiveListener!=null && negativeListener!=null) {
			buttonId = LayoutIds.fragmentTwoButtons;
		}else if(positiveListener==null && negativeListener==null) {
			//do nothing
		}else {
			buttonId = LayoutIds.fragmentOneButton;
		}
		if(buttonId != 0) {
			buttonStub.setLayoutResource(buttonId);
		}
		
		View contentLayout = contentStub.inflate();
		titleView = contentLayout.findViewById(ResourceIds.fragmentTitle);
		messageView = contentLayout.findViewById(ResourceIds.fragmentMessage);
		
		View buttonLayout = buttonStub.inflate();
		// A button missing from the chosen layout comes back null, which onViewCreated checks
		// before using it.
		positiveButton = buttonLayout.findViewById(ResourceIds.fragmentPositiveButton);
		negativeButton = buttonLayout.findViewById(ResourceIds.fragmentNegativeButton);
		return contentView ;
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		
		// Empty texts leave the views with whatever text the layout defines.
		if(!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		if(!TextUtils.isEmpty(message)) {
			messageView.setText(message);
		}
		
		// A button is filled only when both its listener and its view exist. For example, with
		// only a negative listener the one-button layout is used, and the negative text appears
		// only if that layout contains the negative button id.
		if(positiveListener!=null &&
				positiveButton!=null) {
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(
					new FragmentPositiveListener(this));
		}
		
		if(negativeListener!=null &&
				negativeButton!=null) {
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(
					new FragmentNegativeListener(this));
		}
		
	}



	/*====================================建造者=============================*/
	public static class Builder implements Serializable {
		/**
		 * Package-visible so that FragmentDialog.onCreate can copy these fields.
		 */
		String title, message;
		String positiveText, negativeText;
		DialogButtonListener positiveListener, negativeListener;
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
		public Builder setPositiveButton(String text, DialogButtonListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}
		public Builder setNegativeButton(String text, DialogButtonListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}
		/**
		 * The returned fragment carries this builder under the "builder" argument, which onCreate
		 * reads.
		 */
		public FragmentDialog create() {
			Bundle args = new Bundle();;
			args.putSerializable("builder", this);
			FragmentDialog dialog = new FragmentDialog();
			dialog.setArguments(args);
			return dialog;
		}
	}
	
	
}
