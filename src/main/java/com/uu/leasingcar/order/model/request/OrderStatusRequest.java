/*
 * Builds the same "order/" plus id path as OrderDetailRequest, so the two requests differ only in
 * their fields. Beyond the id, it carries a type string and a list of OrderDistributionBean
 * dispatch entries, which stays null unless set.
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;
import com.uu.leasingcar.order.model.bean.OrderDistributionBean;

import java.util.List;

public class OrderStatusRequest extends BasicRequest {
    public Long id;
    public String type;
    public List<OrderDistributionBean> dispatch;

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "order/" + id ;
    }
}
