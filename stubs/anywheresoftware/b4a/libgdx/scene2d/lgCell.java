// Stand-in for the scene2d table Cell of the B4A libGDX wrapper (what lgTable.Defaults and lgButton.GetCell2
// return; outside code, a PLAIN STAND-IN): holds one actor; moving an actor into a cell empties its old cell.
package anywheresoftware.b4a.libgdx.scene2d;

public class lgCell {
	private lgActor actor;
	private float pad;

	lgCell(lgActor actor) {
		setActor(actor);
	}

	public boolean HasActor() {
		return actor != null;
	}

	public lgActor getActor() {
		return actor;
	}

	public void setActor(lgActor newActor) {
		if (actor == newActor)
			return;
		if (actor != null && actor.parentCell == this)
			actor.parentCell = null;
		actor = newActor;
		if (newActor != null) {
			if (newActor.parentCell != null)
				newActor.parentCell.actor = null;
			newActor.parentCell = this;
		}
	}

	public lgCell Pad(float pad) {
		this.pad = pad;
		return this;
	}

	public float getPad() {
		return pad;
	}
}
