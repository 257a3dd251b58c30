/*
 * Holds one shipment-tracking result: carrier and waybill codes, status text and a Traces list of
 * timed station entries.
 */
package com.galtadex.huanghk.http.bean.shop;

import java.util.List;

public class LogisticsBean {

    public String Success;
    public String State;
    public String EBusinessID;
    public String ShipperCode;
    public String LogisticCode;
    public String express_name;
    public String logistics_status;
    public List<LogisticsInfo> Traces;

    /**
     * A non-static inner class: each instance holds a reference to an enclosing LogisticsBean, so
     * constructing one in Java code needs an outer instance.
     */
    public class LogisticsInfo {
        public String AcceptTime;
        public String AcceptStation;
    }
}
