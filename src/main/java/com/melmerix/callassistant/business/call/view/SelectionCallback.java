package com.melmerix.callassistant.business.call.view;

public interface SelectionCallback{

        /**
         * Reports the chosen item's id together with its value.
         */
        public void onSelected(int itemId, String itemValue);

}
