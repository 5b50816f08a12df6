/*
 * Event object that carries one address name string, set in the constructor and replaceable
 * through its setter.
 */
package com.bralabex.wheateandtest.event;

public class ResultAddressEvent {



    private String Addressname;


    public ResultAddressEvent(String Addressname) {
        this.Addressname = Addressname;

    }

    public String getAddressname() {
        return Addressname;
    }

    public void setAddressname(String addressname) {
        Addressname = addressname;
    }

}
