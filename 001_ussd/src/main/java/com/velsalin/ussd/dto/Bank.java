/*
 * Immutable bank record of an id, a name and a code, which can be read back only through toString.
 */
package com.velsalin.ussd.dto;

public class Bank {

    private final int id;
    private final String name;
    private final String code;

    public Bank(int id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Bank [");
        builder.append("id=");
        builder.append(id);
        // A null name or code is left out rather than printed as null, so Bank(3, null, "044")
        // reads as Bank [id=3, code=044]; the int id always appears.
        if (name != null) {
            builder.append(", name=");
            builder.append(name);
        }
        if (code != null) {
            builder.append(", code=");
            builder.append(code);
        }
        builder.append("]");
        return builder.toString();
    }
}
