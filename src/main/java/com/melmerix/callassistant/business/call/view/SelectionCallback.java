package com.melmerix.callassistant.business.call.view;

public interface SelectionCallback{

        /**
         * Reports the chosen entry's position together with its letter.
         */
        public void onSelected(int position, String letter);

}
