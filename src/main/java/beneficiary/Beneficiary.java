/*
 * A plain mutable holder with public fields and no behaviour. A new instance has null strings and
 * false flags until the phone book and the contact check fill them.
 */
package beneficiary;

/**
 * A phone contact offered as a transfer recipient. The phone book gives source, name and phone;
 * the server's contact check adds whether the number belongs to a registered user, that user's
 * photo, and whether the money goes to a wallet (otherwise it is sent by SMS).
 */
public class Beneficiary {
    public String source;
    public String name;
    public String phone;
    public boolean registered;
    public String photoUrl;
    public boolean wallet;
}
