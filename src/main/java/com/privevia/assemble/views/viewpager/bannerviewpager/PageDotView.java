/*
 * A horizontal LinearLayout meant to hold page indicator dots. All three constructors pass through
 * init, which keeps the context and sets horizontal orientation so child views line up side by
 * side. The selected and normal color fields are public so callers can replace the defaults, which
 * are read from LayoutResIds as the view is constructed.
 */
package com.privevia.assemble.views.viewpager.bannerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privevia.assemble.LayoutResIds;

import java.util.ArrayList;
import java.util.List;

public class PageDotView extends LinearLayout {

	private Context context;
	private List<ImageView> dots = new ArrayList<ImageView>();
	
	public PageDotView(Context context) {
        super(context);
        this.init(context);  
    }
	
	public PageDotView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        this.init(context);  
    }  
  
    public PageDotView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
        this.init(context);  
    }
    
    private void init(Context context) {  
        this.context = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
    }
    
    
    public int selectedColor = LayoutResIds.mainLayoutId;//选中的颜色 
	public int normalColor = LayoutResIds.topLayoutId;//正常状态的颜色
}
