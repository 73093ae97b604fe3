package common;

/**
 * Marks a handler of the eBon amount buttons. EbonBuyActivity creates one next to its amount click
 * listener; it declares no member.
 */
public interface AmountClickHandler {
}
