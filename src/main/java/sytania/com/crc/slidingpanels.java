package sytania.com.crc;

/**
 * Code module. procedures names its type only; nothing of it is called.
 */
public class slidingpanels {
}
