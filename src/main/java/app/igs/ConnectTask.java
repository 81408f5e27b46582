package app.igs;

// ConnectTask: a simple runnable class for letting a thread do an IGS connect.
class ConnectTask implements Runnable {
    final GatewayConnection connection;

    ConnectTask(GatewayConnection connection) {
	this.connection = connection;
    }

    public void run() {
	try {
	    // The result is discarded; connect reports its own failures through MsgRouter.
	    connection.connect();
	} catch (Exception e) {}
    }
}
