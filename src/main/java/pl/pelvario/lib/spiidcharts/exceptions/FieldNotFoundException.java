/*
 * Unchecked exception that carries only a message and no cause.
 */
package pl.pelvario.lib.spiidcharts.exceptions;

public class FieldNotFoundException extends RuntimeException{

    public FieldNotFoundException(String message) {
        super(message);
    }
}
