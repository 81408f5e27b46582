package app.igs;

// SendTask: a runnable class for letting a thread do a send.
class SendTask extends Thread {
    final GatewayConnection connection;
    private final String line;

    SendTask(GatewayConnection connection, String line) {
	this.connection = connection;
	this.line = line;
    }

    public void run() {
	try {
		// Any failure, including a writer already set to null by a disconnect, is dropped without
		// notice.
		connection.writer.println(line);
		connection.writer.flush();
	} catch (Exception | Error e) {
	}
    }
}
