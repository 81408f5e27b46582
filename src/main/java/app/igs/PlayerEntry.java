/*
 * Holds an IGS player's name and numeric rank, plus an optional alias that replaces the name for
 * display. The client type string maps to a code: IGS gives 2 (also the default), WING gives 3,
 * and anything else gives 1, which isUnknownClient reports.
 */
package app.igs;

public class PlayerEntry {
	private int clientType = 2;
	private String alias;
	public PlayerEntry(String name, int rank) {
		super();
		this.name = name;
		this.rank = rank;
	}
	public PlayerEntry(String name, int rank, String alias, String clientType) {
		this(name, rank);
		if ("IGS".equalsIgnoreCase(clientType))
			this.clientType = 2;
		else if ("WING".equalsIgnoreCase(clientType))
			this.clientType = 3;
		else
			this.clientType = 1;
		this.alias = alias;
	}
	public String displayName() {
		return null == alias ? name : alias;
	}
	public boolean isUnknownClient() {
		return clientType == 1;
	}
	public String name;
	public int rank;
	@Override
	public String toString() {
		String s = name+" "+rank;
		if (null != alias)
			s = alias+" "+s;
		
		return s;
	}
}
