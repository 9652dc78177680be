CREATE TABLE IF NOT EXISTS users (id INTEGER PRIMARY KEY, username, password, authentication);
CREATE TABLE IF NOT EXISTS games (id INTEGER PRIMARY KEY, xml);
