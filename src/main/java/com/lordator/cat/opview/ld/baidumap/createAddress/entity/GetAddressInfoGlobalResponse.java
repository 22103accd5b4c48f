/*
 * Response entity for an address lookup: it inherits the common result fields from NetBean,
 * carries one Delivery address, and reports error code 50020 through isAddressVaild.
 */
package com.lordator.cat.opview.ld.baidumap.createAddress.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

public class GetAddressInfoGlobalResponse extends NetBean{

    private Delivery deliveryAddressInfo;

    public Delivery getDeliveryAddress() {
        return deliveryAddressInfo;
    }

    public void setDeliveryAddress(Delivery deliveryAddressInfo) {
        this.deliveryAddressInfo = deliveryAddressInfo;
    }
    
    public boolean isAddressVaild(){
        return this.error_code == 50020;
    }
}
