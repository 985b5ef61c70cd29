// Stand-in for a MongoDB server: mongo-java-server with its in-memory backend (no data is kept),
// on localhost at port 27017, or at the port given as the first argument.
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoServer {
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 27017;
        new de.bwaldvogel.mongo.MongoServer(new MemoryBackend()).bind("localhost", port);
        System.out.println("MongoDB stand-in listening on localhost:" + port);
    }
}
