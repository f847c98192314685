/*
 * Holds the export settings, an enabled flag and a corner position, as a plain mutable object with
 * public constructors and setters; Jackson leaves either field out of the JSON while it is null.
 */
package pl.pelvario.lib.spiidcharts.models.attributes;

import com.fasterxml.jackson.annotation.JsonInclude;

import pl.pelvario.lib.spiidcharts.models.enums.Position;

/**
 * <a href="https://docs.amcharts.com/3/javascriptcharts/Export">Document
 * model to set values for a exporting function</a>
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Export {

	private Boolean enabled;
	private Position.cornerPosition position;

	public Export() {

	}

	public Export(Boolean enabled) {
		this.enabled = enabled;
	}

	public Export(Boolean enabled, Position.cornerPosition position) {
		this(enabled);
		this.position = position;
	}

	/**
	 * Copies both field values from the given exporter; passing null throws a NullPointerException
	 * on the field access.
	 */
	public Export(Export exporter) {
		this(exporter.enabled, exporter.position);
	}

	// Getters and Setters

	public Boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public Position.cornerPosition getPosition() {
		return position;
	}

	public void setPosition(Position.cornerPosition position) {
		this.position = position;
	}
}
