// Stand-in for the FlycoDialog library (not served by any registry): OnBtnClickL.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
