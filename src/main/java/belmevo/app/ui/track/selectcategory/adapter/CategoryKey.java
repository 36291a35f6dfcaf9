/*
 * Pairs a category code with a highlighted flag for the header binder and the diff callback.
 * equals ignores the flag, and the no-argument constructor leaves code null and highlighted false.
 */
package belmevo.app.ui.track.selectcategory.adapter;

public class CategoryKey {
	private String code;
	private boolean highlighted;

	public CategoryKey(boolean highlighted, String code) {
		this.highlighted = highlighted;
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public boolean isHighlighted() {
		return this.highlighted;
	}

	// Two keys are equal when their codes match
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof CategoryKey) {
			return this.code.equals(((CategoryKey) o).getCode());
		}
		return false;
	}

	public CategoryKey() {
	}
}
